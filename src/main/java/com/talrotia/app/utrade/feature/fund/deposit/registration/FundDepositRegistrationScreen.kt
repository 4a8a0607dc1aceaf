/*
 * Renders a deposit registration form that collects a paying bank, an identity document type and
 * number, a currency and an agreement consent, and moves on only when the view model accepts the
 * input. FundDepositRegistrationScreen is the stateful entry point. It collects every view model
 * flow, owns the three bottom-sheet visibility flags, picks which message dialog to show, and
 * hands plain values and callbacks to InternalScreen. InternalScreen keeps no state of its own
 * apart from scroll position and focus requesters. Each user edit goes back through a callback to
 * the view model, which emits the new state that drives the next recomposition.
 * InternalSpinnerItem frames each labelled field, and EDDATextField wraps SimpleTextField with
 * uppercase conversion and an error border.
 */
package com.talrotia.app.utrade.feature.fund.deposit.registration

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.compose.LargeDropdownText
import com.talrotia.app.utrade.compose.LargeDropdownTextDefaults
import com.talrotia.app.utrade.compose.UnrestrictedCheckbox
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.ErrorText
import com.talrotia.app.utrade.compose.text_field.SimpleTextField
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaCurrency
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaIdentityType
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaInternalBankModel
import com.talrotia.app.utrade.feature.fund.deposit.model.FundRegistrationMessageDialogType
import com.talrotia.app.utrade.feature.fund.dialog.EddaAuthorizedBankDialog
import com.talrotia.app.utrade.feature.fund.dialog.EddaCurrencyDialog
import com.talrotia.app.utrade.feature.fund.dialog.EddaIdentityTypeDialog
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.delay

/**
 * Stateful screen that binds the view model to the form. It requests the account enquiry and opens
 * the important notice when it first enters composition. It shows the loading, session-expired and
 * message dialogs and at most one selection sheet. It forwards to onNextClick only when
 * viewModel.validateInput() returns true, so the back and next navigation callbacks are the only
 * way control leaves this screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FundDepositRegistrationScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onSessionExpired: () -> Unit,
    viewModel: FundDepositRegistrationViewModel = hiltViewModel(),
) {
    // Captured once here so the dial intent, the agreement link and the bank text can all start
    // activities or read resources with the same context.
    val context = LocalContext.current
    // A LaunchedEffect keyed on Unit does not run again on recomposition. It runs again only when
    // the screen leaves and re-enters composition, and each time it does, a new enquiry is
    // requested from the view model.
    LaunchedEffect(Unit) {
        viewModel.requestInfoEnquiry()
    }

    val focusManager = LocalFocusManager.current

    // Kept apart from the enquiry effect so the delay does not hold back requestInfoEnquiry; the
    // two effects run side by side. The visibility flag lives in the view model, so after the user
    // closes the notice it stays closed across recompositions. It reopens only when this effect
    // runs again.
    LaunchedEffect(Unit) {
        // Show the notice after a short delay
        delay(50L)
        viewModel.setImportantNoticeShowing(true)
    }
    val isShowingNtoice by viewModel.isImportantNoticeShowing.collectAsStateWithLifecycle()
    // The popup's dismiss callback is the only place here that clears the flag. Its sheet state is
    // remembered inside this branch, so each time the popup opens it gets a fresh sheet state.
    if (isShowingNtoice) {
        FundDepositRegistrationNoticePopup(
            { viewModel.setImportantNoticeShowing(false) },
            rememberModalBottomSheetState()
        )
    }

    val isShowingLoading by viewModel.isShowLoadingDialog.collectAsStateWithLifecycle()
    // No dismiss callback is passed, so the loading dialog stays up until the view model sets
    // isShowLoadingDialog back to false.
    if (isShowingLoading) {
        LoadingDialog()
    }

    val isSessionExpired by viewModel.isShowSessionExpiredDialog.collectAsStateWithLifecycle()
    // Navigation runs first and the dialog state is cleared after it. Clearing the flag stops the
    // dialog from showing again if this screen recomposes before it leaves.
    if (isSessionExpired) {
        SessionExpiredDialog(
            onDismissRequest = {
                onSessionExpired()
                viewModel.dismissSessionExpiredDialog()
            }
        )
    }

    // Any value that matches none of the branches below, null included, goes to the empty else
    // branch, so no dialog is shown.
    val messageDialog by viewModel.messageDialog.collectAsStateWithLifecycle()

    // 用戶名
    val username by viewModel.clientName.collectAsStateWithLifecycle()

    // 證券賬戶號碼
    val clientAccountNumber by viewModel.clientAccountNumber.collectAsStateWithLifecycle()

    // 出賬銀行
    val authorizedBanks by viewModel.authorizedBanks.collectAsStateWithLifecycle()
    // The sheet flags are local remembered state, not view model state. They reset to false
    // whenever the screen leaves composition. They are passed down as MutableState so that
    // InternalScreen's dropdowns can set them to true, while each dialog's dismiss callback here
    // sets them back to false.
    val isAuthorizedBankSheetShowing = remember { mutableStateOf(false) }
    // The sheet states are created outside the if branches below, so each sheet's state survives
    // while its dialog is hidden and shown again.
    val authorizedBankSheetState = rememberModalBottomSheetState()
    val authorizedBank by viewModel.selectedAuthorizedBank.collectAsStateWithLifecycle()

    // 證件類型
    val identityType by viewModel.selectedIdentityType.collectAsStateWithLifecycle()
    val isIdentityTypeSheetShowing = remember { mutableStateOf(false) }
    val identityTypeSheetState = rememberModalBottomSheetState()

    // 身份證號碼
    val inputIdentityNumberHKIDStart
            by viewModel.inputIdentityNumberHKIDStart.collectAsStateWithLifecycle()
    val inputIdentityNumberHKIDCenter
            by viewModel.inputIdentityNumberHKIDCenter.collectAsStateWithLifecycle()
    val inputIdentityNumberHKIDEnd by viewModel.inputIdentityNumberHKIDEnd.collectAsStateWithLifecycle()
    val inputIdentityNumberOther by viewModel.inputIdentityNumberOther.collectAsStateWithLifecycle()

    // 貨幣種類
    val currency by viewModel.selectedCurrency.collectAsStateWithLifecycle()
    val isCurrencySheetShowing = remember { mutableStateOf(false) }
    val currencySheetState = rememberModalBottomSheetState()

    val isAgreementClicked by viewModel.isAgreementClicked.collectAsStateWithLifecycle()

    // A set of error kinds. Each field checks only whether its own kind is in the set, to choose a
    // red border or to show error text beneath it.
    val inputErrorTypes by viewModel.inputErrorType.collectAsStateWithLifecycle()

    // messageDialog is a delegated local property, and Kotlin cannot smart-cast such properties.
    // That is why each branch casts explicitly even after the is check.
    when (messageDialog) {
        is FundRegistrationMessageDialogType.ErrorMessageDialogType -> {
            // The left button calls onBackClick directly. The right button opens the phone dialer
            // with the customer service number already entered; ACTION_DIAL does not place the
            // call. FLAG_ACTIVITY_NEW_TASK is set so the start still works if the context is not
            // an activity.
            UtradeMessageDialog(
                onDismissRequest = viewModel::dismissMessageDialog,
                title = SR.strings.trade_deposit_edda_register_error_title(),
                message = stringResource((messageDialog as FundRegistrationMessageDialogType.ErrorMessageDialogType).stringRes),
                buttonLeft = DialogButton(
                    text = SR.strings.trade_edda_back(),
                    onClick = onBackClick,
                ),
                buttonRight = DialogButton(
                    text = SR.strings.trade_edda_callCS(),
                    onClick = {
                        val intent = Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:" + "+85255500100")
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    },
                )
            )
        }

        is FundRegistrationMessageDialogType.CustomError -> {
            // Unlike the other branches, the title and message here come as plain strings carried
            // by the dialog type, not as string resources. The single button has no onClick of its
            // own.
            UtradeMessageDialog(
                onDismissRequest = viewModel::dismissMessageDialog,
                title = (messageDialog as FundRegistrationMessageDialogType.CustomError).title,
                message = (messageDialog as FundRegistrationMessageDialogType.CustomError).message,
                buttonRight = DialogButton(
                    text = SR.strings.trade_edda_confirm(),
                )
            )
        }

        // Matched by equality without is, so NetworkError is a single object. This dialog has no
        // title and only a confirm button.
        FundRegistrationMessageDialogType.NetworkError -> {
            UtradeMessageDialog(
                onDismissRequest = viewModel::dismissMessageDialog,
                message = stringResource(FundRegistrationMessageDialogType.NetworkError.stringRes),
                buttonRight = DialogButton(
                    text = SR.strings.trade_edda_confirm(),
                )
            )
        }

        is FundRegistrationMessageDialogType.MessageMessageDialogType -> {
            // Reached from the info icons in InternalScreen, which send the AccountNumber,
            // AuthorizedBank or IdentityTypeMessage variants through onShowMessageDialog.
            UtradeMessageDialog(
                onDismissRequest = viewModel::dismissMessageDialog,
                title = SR.strings.trade_deposit_edda_register_reminder_title(),
                message = stringResource((messageDialog as FundRegistrationMessageDialogType.MessageMessageDialogType).stringRes),
                buttonRight = DialogButton(
                    text = SR.strings.trade_edda_confirm(),
                )
            )
        }

        else -> {}
    }

    // The if/else-if chain shows at most one sheet. If several flags were true at once, the bank
    // sheet wins, then the identity type sheet, then the currency sheet.
    if (isAuthorizedBankSheetShowing.value) {
        // Picking a bank only updates the view model. Only onDismissRequest sets the local flag
        // back to false. The same split applies to the identity type and currency sheets below.
        EddaAuthorizedBankDialog(
            onDismissRequest = { isAuthorizedBankSheetShowing.value = false },
            onAuthorizedBankSelected = { viewModel.updateSelectedAuthorizedBank(it) },
            state = authorizedBankSheetState,
            model = authorizedBank,
            authorizedBanks = authorizedBanks,
        )
    } else if (isIdentityTypeSheetShowing.value) {
        EddaIdentityTypeDialog(
            onDismissRequest = { isIdentityTypeSheetShowing.value = false },
            onIdentityTypeSelected = { viewModel.updateSelectedIdentityType(it) },
            state = identityTypeSheetState,
            type = identityType
        )
    } else if (isCurrencySheetShowing.value) {
        EddaCurrencyDialog(
            onDismissRequest = { isCurrencySheetShowing.value = false },
            onCurrencySelected = { viewModel.updateSelectedCurrency(it) },
            state = currencySheetState,
            currency = currency
        )
    }

    // The padding is added to the caller's modifier, so any modifier the caller passes keeps its
    // own settings with an 8dp top inset on top of them.
    InternalScreen(
        modifier = modifier.padding(top = 8.dp),
        onBackClick = onBackClick,
        onNextClick = {
            if (viewModel.validateInput()) {
                // Reached only when validateInput() returns true. Otherwise the form stays on
                // screen, and the user sees whatever error state the view model emits.
                onNextClick()
            }
        },
        onShowMessageDialog = viewModel::showMessageDialog,
        onChangeIdentityNumberHKIDStart = { viewModel.updateInputIdentityNumberHKIDStart(it) },
        onChangeIdentityNumberHKIDCenter = { viewModel.updateInputIdentityNumberHKIDCenter(it) },
        onChangeIdentityNumberHKIDEnd = { viewModel.updateInputIdentityNumberHKIDEnd(it) },
        onChangeIdentityNumberOther = { viewModel.updateInputIdentityNumberOther(it) },
        onAgreementChange = viewModel::updateAgreementState,
        context = context,
        focusManager = focusManager,
        clientName = username,
        clientAccountNumber = clientAccountNumber,
        isAuthorizedBankSheetShowing = isAuthorizedBankSheetShowing,
        authorizedBank = authorizedBank,
        isIdentityTypeSheetShowing = isIdentityTypeSheetShowing,
        selectedIdentityType = identityType,
        inputIdentityNumberHKIDStart = inputIdentityNumberHKIDStart,
        inputIdentityNumberHKIDCenter = inputIdentityNumberHKIDCenter,
        inputIdentityNumberHKIDEnd = inputIdentityNumberHKIDEnd,
        inputIdentityNumberOther = inputIdentityNumberOther,
        isCurrencySheetShowing = isCurrencySheetShowing,
        selectedCurrency = currency,
        isAgreementChecked = isAgreementClicked,
        inputErrorTypes = inputErrorTypes,
    )
}

/**
 * Stateless layout of the form. Every value arrives as a parameter and every change leaves through
 * a callback. The three MutableState flags are the exception: this function only ever sets them to
 * true, and the dialogs owned by the caller close them.
 */
@Composable
private fun InternalScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onShowMessageDialog: (FundRegistrationMessageDialogType) -> Unit,
    onChangeIdentityNumberHKIDStart: (String) -> Unit,
    onChangeIdentityNumberHKIDCenter: (String) -> Unit,
    onChangeIdentityNumberHKIDEnd: (String) -> Unit,
    onChangeIdentityNumberOther: (String) -> Unit,
    onAgreementChange: (Boolean) -> Unit,
    context: Context,
    focusManager: FocusManager,
    clientName: String,
    clientAccountNumber: String,
    isAuthorizedBankSheetShowing: MutableState<Boolean>,
    authorizedBank: EddaInternalBankModel?,
    isIdentityTypeSheetShowing: MutableState<Boolean>,
    selectedIdentityType: EddaIdentityType,
    inputIdentityNumberHKIDStart: String,
    inputIdentityNumberHKIDCenter: String,
    inputIdentityNumberHKIDEnd: String,
    inputIdentityNumberOther: String,
    isCurrencySheetShowing: MutableState<Boolean>,
    selectedCurrency: EddaCurrency?,
    isAgreementChecked: Boolean,
    inputErrorTypes: Set<FundDepositRegistrationInputErrorType>,
) {
    // The outer column splits the screen into the form area and a fixed button row. The 16dp
    // horizontal padding here applies to both parts.
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this scrolling column all the height left after the button row is
        // measured. This keeps the back and next buttons pinned at the bottom however long the
        // form grows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()), // 當內容太多時啟用滾動
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = SR.strings.trade_deposit_edda_register_title(),
                color = SR.colors.text_primary(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
                maxLines = 1
            )
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    // 用戶名：
                    text = SR.strings.trade_deposit_edda_register_field_name(),
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                    maxLines = 1,
                )
                // weight(1f) lets the name take whatever width the label leaves. With maxLines =
                // 1, a long name is cut off instead of pushing the label out of the row.
                Text(
                    text = clientName,
                    color = SR.colors.text_primary(),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                    maxLines = 1
                )
            }
            HorizontalDivider(
                color = SR.colors.border_primary(),
                modifier = Modifier.padding(top = 4.dp),
                thickness = 1.dp
            )
            // The shape, colours and text style are built once and shared by every dropdown below,
            // so all of them look the same.
            val shape = RoundedCornerShape(8.dp)
            val colors = LargeDropdownTextDefaults.colors(
                borderColor = SR.colors.trade_edda_dropdown_border(),
            )
            val textStyle = LargeDropdownTextDefaults.textStyle(
                SR.colors.trade_edda_dropdown_text(),
                FontWeight.Normal,
                16.sp,
                20.sp,
            )
            // The account number sits in the same dropdown frame as the other fields but is passed
            // positionally with a no-op click. Tapping the value therefore does nothing; only the
            // info icon reacts.
            InternalSpinnerItem(
                modifier = Modifier.padding(top = 8.dp),
                onClick = {
                    onShowMessageDialog(FundRegistrationMessageDialogType.MessageMessageDialogType.AccountNumber)
                },
                label = SR.strings.trade_deposit_edda_register_field_accountNumber(),
            ) {
                LargeDropdownText(
                    Modifier
                        .padding(top = 8.dp)
                        .height(32.dp),
                    {},
                    false,
                    shape,
                    colors,
                    textStyle,
                    clientAccountNumber,
                )
            }
            // 出賬銀行
            InternalSpinnerItem(
                modifier = Modifier.padding(top = 8.dp),
                onClick = {
                    onShowMessageDialog(FundRegistrationMessageDialogType.MessageMessageDialogType.AuthorizedBank)
                },
                label = SR.strings.trade_deposit_edda_register_field_bankAccount(),
            ) {
                // LargeDropdownText supplies the content modifier and text style. The bank text
                // uses them, so it lines up with plain-text dropdowns. A null bank is passed
                // through as it is.
                LargeDropdownText(
                    modifier = Modifier.padding(top = 8.dp),
                    onClick = { isAuthorizedBankSheetShowing.value = true },
                    shape = shape,
                    colors = colors,
                    style = textStyle,
                ) { contentModifier, contentTextStyle ->
                    FundDepositRegistrationScreenBankText(authorizedBank, context).invoke(contentModifier, contentTextStyle)
                }
            }
            InternalSpinnerItem(
                modifier = Modifier.padding(top = 8.dp),
                onClick = {
                    onShowMessageDialog(FundRegistrationMessageDialogType.MessageMessageDialogType.IdentityTypeMessage)
                },
                label = SR.strings.trade_deposit_edda_register_field_identityType(),
            ) {
                // Every identity type, Default included, supplies a stringRes, so this dropdown
                // always shows text.
                LargeDropdownText(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .height(32.dp),
                    onClick = { isIdentityTypeSheetShowing.value = true },
                    shape = shape,
                    colors = colors,
                    style = textStyle,
                    text = stringResource(selectedIdentityType.stringRes),
                )
            }
            // Shown when validation flags the identity type, for example while it is still
            // Default.
            if (inputErrorTypes.contains(FundDepositRegistrationInputErrorType.IDENTITY_TYPE)) {
                ErrorText(
                    text = SR.strings.trade_deposit_edda_register_error_identityType(),
                    modifier = Modifier.padding(top = 3.dp)
                )
            }
            // While the type is still Default, the whole number section is left out, including its
            // IDENTITY_NUMBER error text.
            if (selectedIdentityType != EddaIdentityType.Default) {
                InternalSpinnerItem(
                    modifier = Modifier.padding(top = 8.dp),
                    label = SR.strings.trade_deposit_edda_register_field_identityNumber(),
                ) {
                    if (selectedIdentityType == EddaIdentityType.HongKongIdentityCard) {
                        // Three requesters, one for each part of the three-part identity number.
                        // They chain focus from the first part to the second to the third.
                        val (hkidStartFocusRequester, hkidCenterFocusRequester, hkidEndFocusRequester) =
                            FocusRequester.createRefs()

                        Row(
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The first part takes 0.2 of the row's remaining width. When the
                            // input reaches exactly two characters, focus jumps to the second
                            // part. For example, typing "A" stays here, and "AB" moves on. The
                            // value is forwarded either way, so this field sets no length limit.
                            EDDATextField(
                                modifier = Modifier
                                    .focusRequester(hkidStartFocusRequester)
                                    .focusProperties {
                                        // Sets where focus goes when it moves forward from this
                                        // field. It matches the IME Next action below.
                                        next = hkidCenterFocusRequester
                                    }
                                    .weight(0.2f),
                                onValueChange = {
                                    if (it.length == 2) {
                                        hkidCenterFocusRequester.requestFocus()
                                    }
                                    onChangeIdentityNumberHKIDStart(it)
                                },
                                placeholderText = "X",
                                isError = inputErrorTypes.contains(
                                    FundDepositRegistrationInputErrorType.IDENTITY_NUMBER_HK_START
                                ),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Next
                                ),
                                keyboardActions = KeyboardActions(
                                    onNext = { hkidCenterFocusRequester.requestFocus() }
                                ),
                                value = inputIdentityNumberHKIDStart,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            // The middle part takes 0.8 of the width, so with the 4dp spacers the
                            // widths run 0.2 : 0.8 : 0.2. Focus jumps on at exactly six
                            // characters, as with "123456". A pasted longer value does not trigger
                            // the jump because the check is an equality.
                            EDDATextField(
                                modifier = Modifier
                                    .focusRequester(hkidCenterFocusRequester)
                                    .focusProperties {
                                        next = hkidEndFocusRequester
                                    }
                                    .weight(0.8f),
                                onValueChange = {
                                    if (it.length == 6) {
                                        hkidEndFocusRequester.requestFocus()
                                    }
                                    onChangeIdentityNumberHKIDCenter(it)
                                },
                                placeholderText = "123456",
                                isError = inputErrorTypes.contains(
                                    FundDepositRegistrationInputErrorType.IDENTITY_NUMBER_HK_CENTER
                                ),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Next
                                ),
                                keyboardActions = KeyboardActions(
                                    onNext = { hkidEndFocusRequester.requestFocus() }
                                ),
                                value = inputIdentityNumberHKIDCenter,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            // The last part has no next target. At exactly one character, or on
                            // the Done action, focus is cleared and entry of the number ends.
                            EDDATextField(
                                modifier = Modifier
                                    .focusRequester(hkidEndFocusRequester)
                                    .weight(0.2f),
                                onValueChange = {
                                    if (it.length == 1) {
                                        focusManager.clearFocus()
                                    }
                                    onChangeIdentityNumberHKIDEnd(it)
                                },
                                placeholderText = "7",
                                isError = inputErrorTypes.contains(
                                    FundDepositRegistrationInputErrorType.IDENTITY_NUMBER_HK_END
                                ),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(
                                    onDone = { focusManager.clearFocus() }
                                ),
                                value = inputIdentityNumberHKIDEnd,
                            )
                        }
                    } else {
                        // For every type other than HKID, one full-width text field is used. Its
                        // placeholder comes from the type's placeholderRes, and there is no
                        // placeholder when that is null.
                        EDDATextField(
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .fillMaxWidth(),
                            onValueChange = { onChangeIdentityNumberOther(it) },
                            placeholderText = selectedIdentityType.placeholderRes?.let { stringResource(it) },
                            isError = inputErrorTypes.contains(
                                FundDepositRegistrationInputErrorType.IDENTITY_NUMBER_OTHER
                            ),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = { focusManager.clearFocus() }
                            ),
                            value = inputIdentityNumberOther,
                        )
                    }
                    // This error covers the number as a whole and shows under either layout. The
                    // per-part red borders above come from the separate HK_START, HK_CENTER,
                    // HK_END and OTHER error kinds.
                    if (inputErrorTypes.contains(FundDepositRegistrationInputErrorType.IDENTITY_NUMBER)) {
                        ErrorText(
                            text = SR.strings.trade_deposit_edda_register_error_identityNumber(),
                            modifier = Modifier.padding(top = 3.dp)
                        )
                    }
                }
            }
            // No onClick is given, so the currency label has no info icon. The dropdown content is
            // drawn only when a currency is selected; until then the frame is empty.
            InternalSpinnerItem(
                modifier = Modifier.padding(top = 8.dp),
                label = SR.strings.trade_deposit_edda_register_field_currency(),
            ) {
                LargeDropdownText(
                    modifier = Modifier.padding(top = 8.dp),
                    onClick = { isCurrencySheetShowing.value = true },
                    shape = shape,
                    colors = colors,
                    style = textStyle,
                ) { contentModifier, contentTextStyle ->
                    selectedCurrency?.let { FundDepositRegistrationScreenCurrencyRow(this, it).invoke(contentModifier, contentTextStyle) }
                }
            }
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The callback ignores the value the checkbox reports and sends the opposite of
                // the current prop, which amounts to a toggle. The checkbox itself changes only
                // after the view model emits new state.
                UnrestrictedCheckbox(
                    checked = isAgreementChecked,
                    onCheckedChange = {
                        onAgreementChange(!isAgreementChecked)
                    },
                    modifier = Modifier.size(36.dp),
                    colors = CheckboxDefaults.colors(
                        checkedColor = SR.colors.uob_red(),
                        uncheckedColor = SR.colors.uob_red(),
                    )
                )
                Spacer(Modifier.width(4.dp))
                val annotatedLinkString: AnnotatedString = buildAnnotatedString {
                    val agreementText = SR.strings.trade_deposit_edda_register_field_agreement().let {
                        it.substring(
                            0,
                            it.indexOf(
                                SR.strings.trade_deposit_edda_register_field_agreement_key()
                            )
                        )
                    }
                    val hrefStartIndex = agreementText.length
                    val hrefEndIndex = hrefStartIndex + SR.strings.trade_deposit_edda_register_field_agreement_key().length

                    append(agreementText)
                    // Link annotation over the agreement key
                    addStringAnnotation(
                        tag = "url",
                        annotation = SR.strings.trade_deposit_edda_register_field_agreement_url(),
                        start = hrefStartIndex,
                        end = hrefEndIndex,
                    )
                    // Only the key phrase gets the accent colour. The text before and after it
                    // keeps the style passed to ClickableText.
                    withStyle(
                        style = SpanStyle(
                            color = SR.colors.accent_blue(),
                        )
                    ) {
                        append(SR.strings.trade_deposit_edda_register_field_agreement_key())
                    }
                    // hrefEndIndex is also the index just past the key in the original sentence,
                    // so the suffix is cut from the original and appended after the styled key. In
                    // the example above, that is " here" from index 18.
                    append(
                        SR.strings.trade_deposit_edda_register_field_agreement().substring(
                            hrefEndIndex,
                            SR.strings.trade_deposit_edda_register_field_agreement().length
                        )
                    )
                }
                // onClick receives the character offset of the tap. Asking for annotations with
                // start and end both equal to that offset returns only those covering the tapped
                // character, so taps outside the key phrase do nothing.
                ClickableText(
                    modifier = Modifier.weight(1f),
                    text = annotatedLinkString,
                    style = LocalTextStyle.current.copy(
                        color = SR.colors.text_primary(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        lineHeight = 20.sp,
                    ),
                    onClick = { offset ->
                        // We check if there is an "url" annotation
                        // attached to the text at the clicked position
                        annotatedLinkString.getStringAnnotations(
                            tag = "url",
                            start = offset,
                            end = offset,
                        ).firstOrNull()?.let { annotation ->
                            runCatching {
                                // runCatching discards any failure to start the viewer. For
                                // example, if no installed app handles the URL, the tap simply
                                // does nothing instead of crashing.
                                context.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item))
                                )
                            }
                        }
                    },
                )
            }
            // Shown under the checkbox row when validation flags the agreement, such as when it is
            // left unchecked.
            if (inputErrorTypes.contains(FundDepositRegistrationInputErrorType.AGREEMENT)) {
                ErrorText(
                    text = SR.strings.trade_deposit_edda_register_error_agreement(),
                    modifier = Modifier.padding(top = 3.dp)
                )
            }
        }

        // [上一步] [下一步]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
                // Both buttons carry weight 0.35, so they split the row equally around the 16dp
                // spacer. The next button receives the parent's validating callback, not the raw
                // navigation.
                RoundedTextButton(
                    onClick = onBackClick,
                    text = SR.strings.trade_edda_back(),
                    style = ButtonStyle.DARK,
                    modifier = Modifier.weight(0.35f),
                    maxLines = 1
                )
                Spacer(modifier = Modifier.width(16.dp))
                RoundedTextButton(
                    onClick = onNextClick,
                    text = SR.strings.trade_edda_next(),
                    style = ButtonStyle.LIGHT,
                    modifier = Modifier.weight(0.35f),
                    maxLines = 1
                )
            }
    }
}

/**
 * Labelled field frame: a bold label row with an optional info icon, then the caller's content
 * underneath. The icon is drawn only when onClick is not null, so fields without an onClick show
 * the label alone.
 */
@Composable
internal fun InternalSpinnerItem(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    label: String,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = label,
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
            )
            onClick?.let {
                // The button is sized to 16dp to match the label's line. The icon has no content
                // description.
                IconButton(
                    onClick = it,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(16.dp)
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null,
                        tint = SR.colors.toolbar_update_description(),
                    )
                }
            }
        }
        content()
    }
}

/**
 * Text field used for identity numbers. Every edit is uppercased before it reaches onValueChange,
 * so "a1234" is forwarded as "A1234" and the view model only ever sees uppercase. The length
 * checks in the HKID callbacks see the same number of characters. While enabled is false, the
 * field shows an empty value.
 */
@Composable
private fun EDDATextField(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    placeholderText: String? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    value: String,
) {
    SimpleTextField(
        modifier = modifier.defaultMinSize(minHeight = 40.dp),
        onValueChange = {
            onValueChange(it.uppercase())
        },
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        borderColor = if (isError) {
            SR.colors.trade_edda_dropdown_border_error()
        } else {
            SR.colors.border_tertiary()
        },
        enabled = enabled,
        placeholder = if (placeholderText == null) null else {{
            Box(
                modifier = Modifier.height(40.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = placeholderText,
                    color = SR.colors.text_tertiary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                    modifier = Modifier.align(Alignment.CenterStart)
                )
            }
        }},
        value = if (enabled) value else "",
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}

@Preview
@Composable
private fun _P_FundDepositRegistrationScreen() {
    UtradeTheme(darkTheme = false) {

    }
}

@Preview
@Composable
private fun _P_InternalSpinnerItem() {
    UtradeTheme(darkTheme = false) {

    }
}
