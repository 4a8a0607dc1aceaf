/*
 * Renders the cash-in deposit form for a chosen bank and currency, and drives it from a view
 * model. The public composable asks the view model for authorized banks once and collects its
 * flows. It shows the loading, session-expired and message dialogs, plus two bottom sheets that it
 * opens and closes with its own flags. It then passes plain values and callbacks to the stateless
 * `InternalScreen`. When the amount is edited, it is cleaned up, stored with `updateAmount`, then
 * checked with `validateInput(ignoreEmpty = true)`. Losing focus calls `formatAmount`, and Next
 * goes on only when `validateInput()` returns true.
 */
package com.talrotia.app.utrade.feature.fund.deposit.cash_in

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.LargeDropdownText
import com.talrotia.app.utrade.compose.LargeDropdownTextDefaults
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.ErrorText
import com.talrotia.app.utrade.compose.text_field.SimpleNumberTextField
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaCurrency
import com.talrotia.app.utrade.feature.fund.deposit.model.FundCashInMessageDialogType
import com.talrotia.app.utrade.feature.fund.dialog.EddaCurrencyDialog
import com.talrotia.app.utrade.shared.api.model.edda.AuthorizedBankData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DecimalFormatter
import com.talrotia.app.utrade.util.DecimalInputVisualTransformation
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * Stateful entry point. The view model owns the bank, currency, amount, error flag and dialog
 * flags, while this function owns only the two bottom-sheet flags and their sheet states.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FundDepositCashInScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onSessionExpired: () -> Unit,
    viewModel: FundDepositCashInViewModel
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // With the `Unit` key, the bank request runs once each time this screen enters composition,
    // not on recompositions, so leaving and re-entering the screen requests again.
    LaunchedEffect(Unit) {
        viewModel.requestAuthorizedBanks()
    }
    // `collectAsStateWithLifecycle` collects only while the lifecycle is at least started, so
    // dialog flags set in the background are picked up when the screen returns.
    val isLoadingDialogShown by viewModel.isShowLoadingDialog.collectAsStateWithLifecycle()
    val isSessionExpiredShown by viewModel.isShowSessionExpiredDialog.collectAsStateWithLifecycle()
    val messageDialog by viewModel.messageDialog.collectAsStateWithLifecycle()

    // Plain `remember`, not `rememberSaveable`, so an open expected-time sheet is not restored
    // after the activity is recreated.
    val showExpectedTimePopup = remember { mutableStateOf(false) }
    val expectedTimeSheetState = rememberModalBottomSheetState()
    // May be null until a bank is known, and `InternalScreen` then shows "-" in both bank lines.
    val selectedAuthorizedBank by viewModel.selectedAuthorizedBank.collectAsStateWithLifecycle()

    val selectedCurrency by viewModel.selectedCurrency.collectAsStateWithLifecycle()
    val showCurrencyDialog = remember { mutableStateOf(false) }
    val currencySheetState = rememberModalBottomSheetState()

    val amount by viewModel.amount.collectAsStateWithLifecycle()
    val isAmountError by viewModel.isAmountError.collectAsStateWithLifecycle()

    if (isLoadingDialogShown) {
        LoadingDialog()
    }

    // Dismissing first runs the caller's session-expired callback and then clears the view-model
    // flag, so the dialog is not drawn again on the next composition.
    if (isSessionExpiredShown) {
        SessionExpiredDialog(
            onDismissRequest = {
                onSessionExpired()
                viewModel.dismissSessionExpiredDialog()
            }
        )
    }

    // A null `messageDialog` means no dialog. Both branches close through `dismissMessageDialog`,
    // which is expected to reset the flow to null.
    messageDialog?.let {
        when (it) {
            // The text comes from `ErrorCodeMappingUtil` using the context, and falls back to an
            // empty message if the mapping returns null.
            FundCashInMessageDialogType.NetworkError -> {
                UtradeMessageDialog(
                    onDismissRequest = { viewModel.dismissMessageDialog() },
                    message = ErrorCodeMappingUtil.getNetworkErrorMessage(context).orEmpty(),
                    buttonRight = DialogButton(SR.strings.trade_edda_confirm())
                )
            }

            is FundCashInMessageDialogType.CustomError -> {
                // Unlike the network case, the title and message come from the dialog type itself.
                UtradeMessageDialog(
                    onDismissRequest = { viewModel.dismissMessageDialog() },
                    title = it.title,
                    message = it.message,
                    buttonRight = DialogButton(SR.strings.trade_edda_confirm())
                )
            }
        }
    }

    // At most one of the two bottom sheets is drawn. If both flags are true, the expected-time
    // popup wins and the currency sheet appears only after that popup sets its flag back to false.
    if (showExpectedTimePopup.value) {
        FundDepositCashInExpectedTimePopup(
            onDismissRequest = { showExpectedTimePopup.value = false },
            state = expectedTimeSheetState
        )
    } else if (showCurrencyDialog.value) {
        // Picking a currency only forwards it to `updateSelectedCurrency`. This code resets
        // `showCurrencyDialog` only through `onDismissRequest`.
        EddaCurrencyDialog(
            onDismissRequest = { showCurrencyDialog.value = false },
            onCurrencySelected = {
                viewModel.updateSelectedCurrency(it)
            },
            state = currencySheetState,
            currency = selectedCurrency
        )
    }

    // Shifts the whole layout down by 8dp on top of any modifier the caller passes.
    InternalScreen(
        modifier = modifier.padding(top = 8.dp),
        onBackClick = onBackClick,
        onNextClick = {
            val isValid = viewModel.validateInput()
            if (isValid) {
                // Navigation happens only after a full `validateInput()` call with default
                // arguments returns true. Otherwise the error state it sets is left for the amount
                // field to show.
                onNextClick()
            }
        },
        onAmountChange = {
            viewModel.updateAmount(amount = it)
            viewModel.validateInput(ignoreEmpty = true)
        },
        onAmountFocusLost = {
            viewModel.formatAmount()
        },
        focusManager = focusManager,
        data = selectedAuthorizedBank,
        showCurrencyDialog = showCurrencyDialog,
        selectedCurrency = selectedCurrency,
        amount = amount,
        isAmountError = isAmountError,
        showExpectedTimePopup = showExpectedTimePopup
    )

}

/**
 * Stateless layout that draws only what it is given. The two `MutableState` flags let it open the
 * sheets by writing true, while closing them stays with the caller's dismiss handlers.
 */
@Composable
private fun InternalScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onAmountChange: (String) -> Unit,
    onAmountFocusLost: () -> Unit,
    focusManager: FocusManager,
    data: AuthorizedBankData?,
    showCurrencyDialog: MutableState<Boolean>,
    selectedCurrency: EddaCurrency,
    amount: String,
    isAmountError: Boolean,
    showExpectedTimePopup: MutableState<Boolean>
) {
    val context = LocalContext.current
    // The app locale, not the system one, picks the language of the bank display name below.
    val currentAppLocale = getCurrentAppLocale(context)

    // The outer column holds the title, then a scrolling form, then the button row. Because the
    // form has `weight(1f)`, the buttons stay at the bottom and do not scroll.
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = SR.strings.trade_deposit_edda_title(),
            color = SR.colors.text_primary(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            lineHeight = 24.sp
        )
        // `weight(1f)` gives this column a bounded height, which `verticalScroll` needs so it can
        // scroll a long form instead of pushing the buttons off screen.
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = SR.strings.trade_deposit_edda_field_bankAccount(),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp
            )
            // Shows the selected bank's name and account number. Its click handler is empty, so
            // tapping does nothing here.
            LargeDropdownText(
                modifier = Modifier
                    .padding(top = 8.dp),
                onClick = {},
                enabled = true,
                shape = RoundedCornerShape(8.dp),
                colors = LargeDropdownTextDefaults.colors(
                    borderColor = SR.colors.trade_edda_dropdown_border()
                ),
                style = LargeDropdownTextDefaults.textStyle(
                    color = SR.colors.trade_edda_dropdown_text(),
                    weight = FontWeight.Normal,
                    fontSize = 16.sp,
                    lineHeight = 20.sp
                )
            ) { contentModifier, textStyle ->
                Column(
                    modifier = contentModifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // "-" stands in for both lines when `data` is null, as in the previews.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = data?.getDisplayName(currentAppLocale) ?: "-",
                        color = textStyle.color,
                        fontSize = textStyle.fontSize,
                        fontWeight = textStyle.fontWeight,
                        lineHeight = textStyle.lineHeight
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth(),
                        text = data?.payeeBankAcc ?: "-",
                        color = textStyle.color,
                        fontSize = textStyle.fontSize,
                        fontWeight = textStyle.fontWeight,
                        lineHeight = textStyle.lineHeight
                    )
                }
            }
            Text(
                modifier = Modifier
                    .padding(top = 16.dp),
                text = SR.strings.trade_deposit_edda_field_amount(),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp
            )
            // The 0.45 and 0.55 weights split the row width between the currency picker and the
            // amount column, so a 360dp-wide row gives about 162dp and 198dp.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The fixed 48dp height matches the amount field's minimum height, so the two
                // controls line up.
                LargeDropdownText(
                    modifier = Modifier
                        .height(48.dp)
                        .weight(0.45f),
                    onClick = {
                        showCurrencyDialog.value = true
                    },
                    shape = RoundedCornerShape(8.dp),
                    colors = LargeDropdownTextDefaults.colors(
                        borderColor = SR.colors.trade_edda_dropdown_border()
                    ),
                    style = LargeDropdownTextDefaults.textStyle(
                        color = SR.colors.trade_edda_dropdown_text(),
                        weight = FontWeight.Normal,
                        fontSize = 16.sp,
                        lineHeight = 20.sp
                    )
                ) { contentModifier, textStyle ->
                    Row(
                        modifier = contentModifier
                            .padding(start = 4.dp)
                            .weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // `Color.Unspecified` turns off tinting, so the currency image keeps its
                        // own colors.
                        DefaultIcon(
                            painter = painterResource(selectedCurrency.imageRes),
                            modifier = Modifier.size(24.dp),
                            tint = Color.Unspecified
                        )
                        Text(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .weight(1f),
                            text = stringResource(selectedCurrency.stringRes),
                            color = textStyle.color,
                            fontSize = textStyle.fontSize,
                            fontWeight = textStyle.fontWeight,
                            lineHeight = textStyle.lineHeight,
                            style = textStyle
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .weight(0.55f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // One formatter instance feeds both `cleanup` in `onValueChange` and the
                    // visual transformation. It is created again on every recomposition, which
                    // matters only if `DecimalFormatter` keeps state.
                    val amountFormatter = DecimalFormatter()

                    // `defaultMinSize` lets the field grow taller than 48dp while keeping it at
                    // least as tall as the currency picker.
                    val textFieldModifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 48.dp)
                        .onFocusChanged { focusState ->
                            if (!focusState.isFocused) {
                                // Runs each time the field reports that it is not focused,
                                // including after the Done action below clears focus, so the view
                                // model can reformat the stored amount.
                                onAmountFocusLost()
                            }
                        }
                    // The red border and the error text below depend on the same `isAmountError`
                    // flag, so they always show together.
                    val borderColor = if (isAmountError) {
                        SR.colors.trade_edda_dropdown_border_error()
                    } else {
                        SR.colors.border_tertiary()
                    }
                    // `value` is the stored amount string, and `DecimalInputVisualTransformation`
                    // changes only how it is drawn. A change is passed through
                    // `amountFormatter.cleanup` before it reaches `onAmountChange`.
                    SimpleNumberTextField(
                        modifier = textFieldModifier,
                        onValueChange = {
                            val updateValue = amountFormatter.cleanup(it)
                            onAmountChange(updateValue)
                        },
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        shape = RoundedCornerShape(8.dp),
                        borderColor = borderColor,
                        placeHolderText = SR.strings.trade_deposit_edda_amount_placeholder(),
                        value = amount,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            focusManager.clearFocus()
                        }),
                        visualTransformation = DecimalInputVisualTransformation(amountFormatter)
                    )
                    if (isAmountError) {
                        // The message is always the max-limit string, whatever check set
                        // `isAmountError`.
                        ErrorText(
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .fillMaxWidth(),
                            text = SR.strings.trade_deposit_edda_error_maxLimit()
                        )
                    }
                }
            }
            // Label for the expected receive time. The info icon next to it is the only way to
            // open the expected-time popup.
            Row(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = SR.strings.trade_deposit_edda_field_receiveTime(),
                    color = SR.colors.text_primary(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 16.sp
                )
                DefaultIcon(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clickable {
                            // Sets the caller-owned flag. This popup takes precedence over the
                            // currency sheet if both are requested.
                            showExpectedTimePopup.value = true
                        },
                    imageVector = SR.images.cash_icon_info.imageVector(),
                    tint = SR.colors.icon_default()
                )
            }
        }
        // Placed after the weighted scroll column, so it gets its own height first and stays
        // visible. Its 16dp horizontal padding adds to the outer column's 16dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Both buttons take 0.35 weight. Since they are the only weighted children, they split
            // the width left after the 16dp spacer equally.
            RoundedTextButton(
                modifier = Modifier.weight(0.35f),
                onClick = onBackClick,
                text = SR.strings.trade_edda_back(),
                style = ButtonStyle.DARK,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(16.dp))
            // `onNextClick` here is the caller's wrapper, which validates before navigating.
            RoundedTextButton(
                modifier = Modifier.weight(0.35f),
                onClick = onNextClick,
                text = SR.strings.trade_edda_next(),
                style = ButtonStyle.LIGHT,
                maxLines = 1
            )
        }
    }

}

/**
 * Preview with no bank data, so both bank lines show "-". The amount is already formatted and
 * there is no error.
 */
@Preview
@Composable
private fun _P_FundDepositCashInScreen() {
    UtradeTheme {
        InternalScreen(
            onBackClick = {},
            onNextClick = {},
            onAmountChange = {},
            onAmountFocusLost = {},
            focusManager = LocalFocusManager.current,
            data = null,
            showCurrencyDialog = remember { mutableStateOf(false) },
            selectedCurrency = EddaCurrency.HKD,
            amount = "750,000.00",
            isAmountError = false,
            showExpectedTimePopup = remember { mutableStateOf(false) }
        )
    }
}

/**
 * Same as the first preview but with `isAmountError = true`, to show the red border and the
 * max-limit text.
 */
@Preview
@Composable
private fun _P_FundDepositCashInScreen2() {
    UtradeTheme {
        InternalScreen(
            onBackClick = {},
            onNextClick = {},
            onAmountChange = {},
            onAmountFocusLost = {},
            focusManager = LocalFocusManager.current,
            data = null,
            showCurrencyDialog = remember { mutableStateOf(false) },
            selectedCurrency = EddaCurrency.HKD,
            amount = "750,000.00",
            isAmountError = true,
            showExpectedTimePopup = remember { mutableStateOf(false) }
        )
    }
}
