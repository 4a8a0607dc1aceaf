/*
 * Builds the subscription input screen with Jetpack Compose, from the ViewModel's state down to
 * the single editable number field. EipoSubscriptionInputScreen collects the view model's flows,
 * shows the loading, session and message dialogs, and keeps three local flags that pick which
 * selection dialog is open. It passes all values and callbacks into InternalScreen, which draws
 * either a loading or empty block or the detail rows, the loan financing block and the reset and
 * submit buttons. LoanFinancingRow keeps its own text state. It sends a parsed number back to the
 * view model only when its field loses focus. The bottom buttons clear that focus before they act.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.eipo.EipoDetailData
import com.talrotia.app.shared.dclb.model.eipo.EipoQuantityAmountData
import com.talrotia.app.utrade.component.TextFieldWithPaddingOptions
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.UtradeSpinnerText
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatEipoDate
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.appendCurrency
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

/**
 * Entry composable that binds the view model to the screen. It turns dialog confirmations into
 * view model calls. It only reads state and forwards events; all text and layout work is done by
 * InternalScreen.
 */
@Composable
fun EipoSubscriptionInputScreen(
    onBackClick: () -> Unit,
    onSessionExpired: () -> Unit,
    modifier: Modifier = Modifier,
    ipoId: String?,
    viewModel: EipoSubscriptionInputViewModel = hiltViewModel(),
) {
    // Runs on every recomposition, not inside an effect, so the view model receives the same
    // ipoId, which may be null, again each time this function recomposes.
    viewModel.updateSelectedIpoId(ipoId)
    val isShowLoadingDialog by viewModel.isShowLoadingDialog.collectAsStateWithLifecycle()
    val isShowSessionExpiredDialog by viewModel.isShowSessionExpiredDialog.collectAsStateWithLifecycle()
    val messageDialogType by viewModel.messageDialogType.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val selectedQuantityAmountData by viewModel.selectedQuantityAmountData.collectAsStateWithLifecycle()
    val loanFinancingType by viewModel.loanFinancingType.collectAsStateWithLifecycle()
    val inputValue by viewModel.inputValue.collectAsStateWithLifecycle()
    val loanAmount by viewModel.loanAmount.collectAsStateWithLifecycle()
    val interestRate by viewModel.interestRate.collectAsStateWithLifecycle()
    val interestAmount by viewModel.interestAmount.collectAsStateWithLifecycle()
    val depositAmount by viewModel.depositAmount.collectAsStateWithLifecycle()
    // The three selection-dialog flags live in the composition, not in the view model. They start
    // false whenever the screen enters composition, and they are not saved across a configuration
    // change because plain remember is used.
    var isShowQuantitySelectDialog by remember {
        mutableStateOf(false)
    }
    var isShowLoanFinancingTypeSelectDialog by remember {
        mutableStateOf(false)
    }
    var isShowQuantityTableDetailDialog by remember {
        mutableStateOf(false)
    }
    // The loading dialog takes precedence: while it shows, the session-expired dialog is held back
    // even if its flag is already true. It appears once loading ends.
    if (isShowLoadingDialog) {
        LoadingDialog()
    } else if (isShowSessionExpiredDialog) {
        // Dismissing runs the caller's session handling first and only then clears the flag. The
        // clear happens even though the caller may already be navigating away.
        SessionExpiredDialog(onDismissRequest = {
            onSessionExpired()
            viewModel.setShowSessionExpiredDialog(false)
        })
    }
    // Binding the value to type lets each branch smart-cast and read its payload. This block is
    // separate from the loading check above, so a message dialog can be shown on top of the
    // loading dialog.
    when (val type = messageDialogType) {
        is EipoSubscriptionMessageDialogType.ConfirmInput -> UtradeMessageDialog(
            onDismissRequest = {
                viewModel.setMessageDialogType(null)
            },
            title = SR.strings.eipo_subscription_alert_title_caution.invoke(),
            message = SR.strings.eipo_subscription_alert_content_confirm.invoke(),
            buttonRight = DialogButton(
                text = SR.strings.action_confirm.invoke(), onClick = {
                    viewModel.setMessageDialogType(null)
                    viewModel.postSubmit(type.ipoId, type.quantity, type.marginRatio)
                }),
            buttonLeft = DialogButton(text = SR.strings.action_back.invoke())
        )

        // InvalidInput and SubscriptionSuccess are matched by equality rather than is, so they are
        // single instances. InvalidInput offers only a confirm button with no action besides the
        // dismiss callback.
        EipoSubscriptionMessageDialogType.InvalidInput -> UtradeMessageDialog(
            onDismissRequest = {
                viewModel.setMessageDialogType(null)
            },
            message = SR.strings.eipo_subscription_alert_content_invalid.invoke(),
            buttonRight = DialogButton(
                text = SR.strings.action_confirm.invoke()
            )
        )

        is EipoSubscriptionMessageDialogType.Default -> UtradeMessageDialog(
            onDismissRequest = {
                viewModel.setMessageDialogType(null)
            },
            message = type.message ?: "",
            buttonRight = DialogButton(text = SR.strings.action_confirm.invoke()),
            buttonLeft = DialogButton(text = SR.strings.action_back.invoke())
        )

        is EipoSubscriptionMessageDialogType.SubscriptionNotAllow -> UtradeMessageDialog(
            onDismissRequest = {
                viewModel.setMessageDialogType(null)
            },
            title = SR.strings.eipo_subscription_alert_title_caution.invoke(),
            message = SR.strings.eipo_subscription_alert_content_subscribed.invoke(),
            buttonRight = DialogButton(text = SR.strings.action_confirm.invoke())
        )

        is EipoSubscriptionMessageDialogType.SubscriptionFailed -> UtradeMessageDialog(
            onDismissRequest = {
                viewModel.setMessageDialogType(null)
            },
            title = SR.strings.eipo_subscription_alert_title_failed.invoke(),
            message = type.message ?: "",
            buttonRight = DialogButton(text = SR.strings.action_confirm.invoke())
        )

        // After a successful subscription, confirming clears the dialog type before calling
        // onBackClick. That way no dialog is left set if the screen stays in composition.
        EipoSubscriptionMessageDialogType.SubscriptionSuccess -> UtradeMessageDialog(
            onDismissRequest = {
                viewModel.setMessageDialogType(null)
            },
            title = SR.strings.eipo_subscription_alert_title_success.invoke(),
            message = SR.strings.eipo_subscription_alert_content_success.invoke(),
            buttonRight = DialogButton(text = SR.strings.action_confirm.invoke(), onClick = {
                viewModel.setMessageDialogType(null)
                onBackClick()
            })
        )

        // A null dialog type means no message dialog. Every dismiss callback above resets to this
        // state.
        null -> Unit
    }
    // At most one selection dialog is shown at a time. If several flags were true, the quantity
    // dialog wins, then the loan type dialog, then the quantity table. Each flag is set only by a
    // click in InternalScreen and cleared only by its own onDismissRequest.
    if (isShowQuantitySelectDialog) {
        // When uiState is not a success, the list falls back to empty. A selected item is only
        // forwarded to the view model, and this screen closes the dialog solely through
        // onDismissRequest.
        EipoSubscriptionInputQuantitySelectDialog(
            onDismissRequest = {
                isShowQuantitySelectDialog = false
            },
            list = uiState.successData?.quantityTable ?: emptyList(),
            data = selectedQuantityAmountData,
            onItemSelected = {
                viewModel.updateSelectedQuantityAmountData(it)
            }
        )
    } else if (isShowLoanFinancingTypeSelectDialog) {
        EipoSubscriptionInputLoanFinancingTypeSelectDialog(
            onDismissRequest = {
                isShowLoanFinancingTypeSelectDialog = false
            },
            type = loanFinancingType,
            onLoanFinancingTypeSelected = {
                viewModel.updateLoanFinancingType(it)
            },
            maxLoanRatio = (runCatching {
                uiState.successData?.loanRatio?.formatComma2Dp()
            }.getOrNull() ?: "0.00").addPercent()
        )
    } else if (isShowQuantityTableDetailDialog) {
        EipoSubscriptionInputQuantityTableDialog(
            onDismissRequest = {
                isShowQuantityTableDetailDialog = false
            },
            quantityTable = uiState.successData?.quantityTable ?: emptyList()
        )
    }
    // InternalScreen never sees the view model. Every action reaches it through these lambdas, and
    // the dialog clicks only flip the local flags.
    InternalScreen(
        onRefresh = { viewModel.refresh() },
        onReset = { viewModel.resetData() },
        onSubmit = { viewModel.prepareSubmit() },
        onApplicationQuantityClick = { isShowQuantitySelectDialog = true },
        onLoanFinancingTypeClick = { isShowLoanFinancingTypeSelectDialog = true },
        onQuantityTableClick = { isShowQuantityTableDetailDialog = true },
        result = uiState,
        data = selectedQuantityAmountData,
        type = loanFinancingType,
        onInputValueChange = { value ->
            viewModel.updateInputValue(value)
        },
        inputValue = inputValue,
        loanAmount = loanAmount,
        interestRate = interestRate,
        interestAmount = interestAmount,
        depositAmount = depositAmount,
        modifier = modifier
    )
}

/**
 * Draws the screen body from plain values. A non-success result shows a loading or empty block. A
 * success shows the detail rows, the bordered loan block and the remark. The bottom bar holds
 * reset and submit only when the data allows subscription. Its only own state is whether the loan
 * input holds focus.
 */
@Composable
private fun InternalScreen(
    onRefresh: suspend () -> Unit,
    onReset: () -> Unit,
    onSubmit: () -> Unit,
    onApplicationQuantityClick: () -> Unit,
    onLoanFinancingTypeClick: () -> Unit,
    onQuantityTableClick: () -> Unit,
    data: EipoQuantityAmountData?,
    type: LoanFinancingType,
    onInputValueChange: (Double) -> Unit,
    inputValue: Double,
    loanAmount: Double,
    interestRate: Double,
    interestAmount: Double,
    depositAmount: Double,
    modifier: Modifier = Modifier,
    result: ApiResult<EipoDetailData> = ApiResult.Loading
) {
    // Used both by the keyboard Done action and by the bottom buttons to drop focus from the loan
    // input field.
    val focusManager = LocalFocusManager.current
    // Mirrors the loan input field's focus through LoanFinancingRow's onFocusChange. The bottom
    // buttons read it to decide whether a tap should commit the field or run its action.
    val isFocused = remember {
        mutableStateOf(false)
    }
    // PlatformTextStyle(true) turns on includeFontPadding. This one style is passed to every row
    // so that all text uses the same font padding.
    val textStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(true))
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the scrollable content sits inside the pull-to-refresh box. weight(1f) lets it take
        // the leftover height, so the divider and the 56dp button bar stay pinned at the bottom.
        UtradePullToRefreshBox(onRefresh = onRefresh, modifier = Modifier
            .fillMaxWidth()
            .weight(1f)) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 8.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Any non-success result replaces the whole form. Loading shows LoadingBlock, and
                // every other non-success state shows EmptyDataBlock.
                if (result !is ApiResult.Success) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, top = 16.dp, end = 8.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        if (result is ApiResult.Loading) {
                            LoadingBlock()
                        } else {
                            EmptyDataBlock()
                        }
                    }
                } else {
                    // In this branch result is smart-cast to ApiResult.Success, which is why the
                    // rows below can read result.data directly.
                    Text(
                        text = SR.strings.eipo_subscription_qty.invoke(),
                        color = SR.colors.text_primary(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        textAlign = TextAlign.Center,
                        style = textStyle,
                        modifier = Modifier.padding(horizontal = 8.dp)
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier
                            .padding(start = 8.dp, top = 4.dp, end = 8.dp)
                            .fillMaxWidth()
                    ) {
                        // The quantity comes from the selected quantity/amount entry, not from
                        // result.data. A null entry, null quantity or a formatting exception shows
                        // "---".
                        UtradeSpinnerText(
                            onClick = onApplicationQuantityClick,
                            text = runCatching {
                                data?.quantity?.formatComma()
                            }.getOrNull() ?: "---",
                            textColor = SR.colors.text_primary(),
                            textStyle = textStyle,
                            modifier = Modifier.weight(0.6f)
                        )
                        Row(
                            modifier = Modifier
                                .weight(0.4f)
                                .padding(start = 8.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The table icon opens the full quantity table dialog. The spinner
                            // text beside it opens the single-choice quantity dialog.
                            IconButton(
                                modifier = Modifier.size(18.dp),
                                onClick = onQuantityTableClick,
                                content = {
                                    DefaultIcon(SR.images.table_2.painter(), Modifier.fillMaxSize(), tint = SR.colors.icon_default())
                                }
                            )
                        }
                    }
                    // Null and empty stock codes both show "---". The name row below follows the
                    // same rule.
                    TitleValueRow(
                        title = SR.strings.eipo_subscription_stock_code.invoke(),
                        value = (result.data.stockCode?.takeIf { it.isNotEmpty() }
                            ?: "---"),
                        modifier = Modifier.padding(
                            start = 8.dp,
                            top = 4.dp,
                            end = 8.dp
                        ),
                        style = textStyle
                    )
                    TitleValueRow(
                        title = SR.strings.eipo_subscription_stock_name.invoke(),
                        value = (result.data.name?.takeIf { it.isNotEmpty() }
                            ?: "---"),
                        modifier = Modifier.padding(
                            start = 8.dp,
                            top = 4.dp,
                            end = 8.dp
                        ),
                        style = textStyle
                    )
                    // The amount is shown only when it is present and not NaN. It is formatted to
                    // two decimals with the stock currency, and any failure in formatting falls
                    // back to "---".
                    TitleValueRow(
                        title = SR.strings.eipo_subscription_app_amt.invoke(), value = data?.amount
                            ?.takeIf { !it.isNaN() }
                            ?.let { runCatching { it.formatComma2Dp().appendCurrency(result.data.stockCcy) }.getOrNull() }
                            ?: "---",
                        modifier = Modifier.padding(
                            start = 8.dp,
                            top = 4.dp,
                            end = 8.dp
                        ),
                        style = textStyle
                    )
                    // The handling fee carries its own currency field, handlingFeeCcy, while the
                    // amount rows on this screen use stockCcy.
                    TitleValueRow(
                        title = SR.strings.eipo_enquiry_handling_fee.invoke(), value = result.data
                            .handlingFee
                            ?.takeIf { !it.isNaN() }
                            ?.let { runCatching { it.formatComma2Dp().appendCurrency(result.data.handlingFeeCcy) }.getOrNull() }
                            ?: "---",
                        modifier = Modifier.padding(
                            start = 8.dp,
                            top = 4.dp,
                            end = 8.dp
                        ),
                        style = textStyle
                    )

                    // The border is drawn between two paddings. The outer top padding spaces the
                    // box from the row above, and the inner padding keeps the rows off the border.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .border(
                                width = 1.dp,
                                color = SR.colors.text_primary.invoke(),
                                shape = RoundedCornerShape(size = 8.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        // A null margin close time, or a date the formatter rejects, shows "---".
                        TitleValueRow(
                            title = SR.strings.eipo_subscription_marginendtime.invoke(), value = result.data
                                .marginCloseTime
                                ?.let { runCatching { it.formatEipoDate() }.getOrNull() }
                                ?: "---",
                            modifier = Modifier,
                            style = textStyle
                        )
                        // The loan ratio is passed as a format argument to the string resource of
                        // the selected type. If that string has no placeholder, the argument is
                        // ignored. The fallback here is "0.00" with no percent suffix, unlike the
                        // formatted path.
                        LoanFinancingRow(
                            title = SR.strings.eipo_subscription_loan_financing.invoke(),
                            typeText = stringResource(
                                type.stringRes,
                                result.data.loanRatio
                                    ?.takeIf { !it.isNaN() }
                                    ?.let { runCatching { it.formatComma2Dp().addPercent() }.getOrNull() }
                                    ?: "0.00"
                            ),
                            inputValue = inputValue,
                            type = type,
                            modifier = Modifier.padding(top = 4.dp),
                            onTypeClick = onLoanFinancingTypeClick,
                            onInputValueChange = onInputValueChange,
                            onFocusChange = { isFocused.value = it },
                            onDone = {
                                focusManager.clearFocus()
                            },
                            style = textStyle,
                        )
                        // The loan amount comes from the view model, not from result.data. Only
                        // its currency is taken from the detail data.
                        TitleValueRow(
                            title = SR.strings.eipo_subscription_loan_amt.invoke(), value = loanAmount
                                .takeIf { !it.isNaN() }
                                ?.let {
                                    runCatching {
                                        it.formatComma2Dp()
                                            .appendCurrency(result.data.stockCcy)
                                    }.getOrNull()
                                } ?: "---",
                            modifier = Modifier.padding(top = 4.dp),
                            style = textStyle,
                        )
                        // For NA and NO_LOAN_REQUIRED this row always shows "---". Every other
                        // type shows the detail's loan ratio as a percentage.
                        TitleValueRow(
                            title = SR.strings.eipo_subscription_max_loan_ratio.invoke(), value = when (type) {
                                LoanFinancingType.NA, LoanFinancingType.NO_LOAN_REQUIRED -> "---"
                                else -> result.data.loanRatio
                                    ?.takeIf { !it.isNaN() }
                                    ?.let { runCatching { it.formatComma2Dp().addPercent() }.getOrNull() }
                                    ?: "---"
                            },
                            modifier = Modifier.padding(top = 4.dp),
                            style = textStyle,
                        )
                        // The interest rate comes from the view model and is hidden for the same
                        // two types as the max loan ratio.
                        TitleValueRow(
                            title = SR.strings.eipo_subscription_loan_rate.invoke(), value = when (type) {
                                LoanFinancingType.NA, LoanFinancingType.NO_LOAN_REQUIRED -> "---"
                                else -> interestRate
                                    .takeIf { !it.isNaN() }
                                    ?.let { runCatching { it.formatComma2Dp().addPercent() }.getOrNull() }
                                    ?: "---"
                            },
                            modifier = Modifier.padding(top = 4.dp),
                            style = textStyle,
                        )
                        // For a loan type, a clientIntDay of 0 is shown as 1. For example, 0 gives
                        // "1" and 7 gives "7".
                        TitleValueRow(
                            title = SR.strings.eipo_subscription_loan_days.invoke(), value = when (type) {
                                LoanFinancingType.NA, LoanFinancingType.NO_LOAN_REQUIRED -> "---"
                                else -> result.data.clientIntDay.let { if (it == 0) 1 else it }.toString()
                            },
                            modifier = Modifier.padding(top = 4.dp),
                            style = textStyle,
                        )
                        // Unlike the three rows above, interest is not hidden by loan type. It
                        // shows "---" only when the view model's value is NaN or formatting fails.
                        TitleValueRow(
                            title = SR.strings.eipo_subscription_interest.invoke(), value = interestAmount
                                .takeIf { !it.isNaN() }
                                ?.let {
                                    runCatching {
                                        it.formatComma2Dp().appendCurrency(result.data.stockCcy)
                                    }.getOrNull()
                                } ?: "---",
                            modifier = Modifier.padding(top = 4.dp),
                            style = textStyle,
                        )
                    }
                    // The deposit amount sits outside the bordered block but uses the same NaN and
                    // formatting fallback as the loan amounts.
                    TitleValueRow(
                        title = SR.strings.eipo_subscription_deposit_amt.invoke(), value = depositAmount
                            .takeIf { !it.isNaN() }
                            ?.let {
                                runCatching {
                                    it.formatComma2Dp().appendCurrency(result.data.stockCcy)
                                }.getOrNull()
                            } ?: "---",
                        modifier = Modifier.padding(
                            start = 8.dp,
                            top = 4.dp,
                            end = 8.dp
                        ),
                        style = textStyle,
                    )
                    // The remark block is drawn only for a non-null, non-empty remark.
                    result.data.remark
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            Text(
                                text = it,
                                color = SR.colors.text_primary.invoke(),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Start,
                                modifier = Modifier.padding(all = 8.dp),
                                style = textStyle,
                            )
                        }
                }
            }
        }
        // Drawn for every result state, so the bar below is separated from the content even while
        // loading.
        HorizontalDivider(color = SR.colors.border_primary.invoke(), thickness = 1.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reset and submit appear only for a success whose isAllowSubscription is true. In all
            // other cases the 56dp bar stays empty.
            if (result.successData?.isAllowSubscription == true) {
                RoundedTextButton(
                    text = SR.strings.eipo_subscription_button_reset.invoke(),
                    style = ButtonStyle.BRAND_PRIMARY,
                    onClick = {
                        if (isFocused.value) {
                            // While the loan field is focused, the first tap only clears focus.
                            // That focus loss makes LoanFinancingRow parse and send the typed
                            // value, and a second tap then runs the reset.
                            focusManager.clearFocus()
                        } else {
                            onReset()
                        }
                    },
                    modifier = Modifier.weight(0.4f),
                    maxLines = 1
                )
                // The two buttons take 0.4 each and the spacer 0.2, so the buttons stay equal in
                // width with a gap of one fifth of the row.
                Spacer(modifier = Modifier.weight(0.2f))
                RoundedTextButton(
                    text = SR.strings.eipo_subscription_button_submit.invoke(),
                    style = ButtonStyle.BRAND_PRIMARY,
                    onClick = {
                        if (isFocused.value) {
                            // Submit follows the same rule as reset, so prepareSubmit is only
                            // reached after any value typed in the field has been committed by the
                            // focus loss.
                            focusManager.clearFocus()
                        } else {
                            onSubmit()
                        }
                    },
                    modifier = Modifier.weight(0.4f),
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * A label on the left and a value on the right. The value takes the remaining width through
 * weight(1f), is right-aligned, and wraps to two lines before ellipsizing. The title stays on one
 * line.
 */
@Composable
private fun TitleValueRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(true))
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = title,
            color = SR.colors.text_primary.invoke(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )
        Text(
            text = value,
            color = SR.colors.text_primary.invoke(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier.weight(1f),
            style = style,
        )
    }
}

/**
 * Loan financing block: a spinner for the financing type, then one numeric field with an optional
 * "HKD" prefix or "%" suffix. The field's text is held locally and is reported as a Double only
 * when the field loses focus while enabled.
 */
@Composable
private fun LoanFinancingRow(
    title: String,
    typeText: String,
    inputValue: Double,
    type: LoanFinancingType,
    modifier: Modifier = Modifier,
    onTypeClick: () -> Unit,
    onInputValueChange: (Double) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onDone: () -> Unit,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(true))
) {
    // Keyed on inputValue, so whenever the view model publishes a new value the text state is
    // rebuilt and any unsent edit or selection is dropped. A NaN value gives an empty field.
    val textFieldValueState = remember(inputValue) {
        mutableStateOf(TextFieldValue(inputValue.takeIf { !it.isNaN() }?.formatComma2Dp() ?: ""))
    }
    // Tracks whether the field holds focus, so a focus loss caused by disabling it is still handled.
    val wasFocused = remember { mutableStateOf(false) }
    // The field can be edited for every type except NA, NO_LOAN_REQUIRED and PERCENT_LOAN. Those
    // three show the value read-only.
    val enabled = type != LoanFinancingType.NA &&
            type != LoanFinancingType.NO_LOAN_REQUIRED &&
            type != LoanFinancingType.PERCENT_LOAN
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = title,
                color = SR.colors.text_primary.invoke(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(0.4f),
                style = style
            )
            UtradeSpinnerText(
                text = typeText,
                onClick = onTypeClick,
                textColor = SR.colors.text_primary.invoke(),
                textStyle = style,
                modifier = Modifier.weight(0.6f)
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End,
                modifier = Modifier.weight(0.4f)
            ) {
                // The prefix for the two custom amount types is a fixed "HKD" label. It is not
                // taken from the detail data's currency fields.
                if (type == LoanFinancingType.CUSTOM_LOAN_AMOUNT ||
                    type == LoanFinancingType.CUSTOM_DEPOSIT_AMOUNT
                ) {
                    Text(
                        text = "HKD",
                        color = SR.colors.text_primary.invoke(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = style,
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.weight(0.6f)
            ) {
                // Events for an enabled field are always handled. A disabled field is handled only
                // when it loses a focus it held. That update resets the focus flags without
                // sending a value, so the bottom buttons do not stay stuck in clear-focus mode.
                SubscriptionDataInputTextField(
                    state = textFieldValueState,
                    enabled = enabled,
                    onFocusChange = { isFocus ->
                        if (enabled || (!isFocus && wasFocused.value)) {
                            wasFocused.value = isFocus
                            onFocusChange(isFocus)
                            if (isFocus) {
                                // Commas are removed on focus so the user edits a bare number. For
                                // example, "1,234.50" becomes "1234.50". TextFieldValue clamps the
                                // select-all range set by the text field, 0 to 8, down to 0 to 7,
                                // so the whole text stays selected.
                                textFieldValueState.value = textFieldValueState.value.run {
                                    copy(text = text.replace(",", ""))
                                }
                            } else if (enabled) {
                                // The text is parsed after commas are removed. Empty or unparsable
                                // text becomes 0.0, and negatives are raised to 0.0. For example,
                                // "12.5" gives 12.5, "abc" gives 0.0 and "-5" gives 0.0.
                                onInputValueChange(
                                    textFieldValueState.value.text.replace(",", "")
                                        .let { it.toBigDecimalOrNull()?.toDouble() ?: 0.0 }
                                        .coerceAtLeast(0.0)
                                )
                            }
                        }
                    },
                    onDone = onDone
                )
                // The percent sign is shown only for the two custom ratio types. The amount types
                // get the "HKD" prefix instead, and the remaining types get neither.
                if (type == LoanFinancingType.CUSTOM_DEPOSIT_RATIO ||
                    type == LoanFinancingType.CUSTOM_LOAN_RATIO
                ) {
                    Text(
                        text = "%",
                        color = SR.colors.text_primary.invoke(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = style,
                    )
                }
            }
        }
    }
}

/**
 * A single-line decimal field that selects its whole text when it gains focus. It is an extension
 * of RowScope because it takes weight(1f) in the parent row. The Done key runs onDone, which in
 * this screen clears focus and so triggers the commit.
 */
@Composable
private fun RowScope.SubscriptionDataInputTextField(
    state: MutableState<TextFieldValue>,
    onDone: () -> Unit,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            true
        )
    )
) {
    // Keeps the whole text selected on the first value change after the field gains focus
    val skipResetIndicator = remember { mutableStateOf(false) }
    // The flag is cleared once the composition that saw it as true has been applied. The
    // select-all override therefore covers only a value change that arrives before that
    // recomposition commits.
    if (skipResetIndicator.value) {
        SideEffect { skipResetIndicator.value = false }
    }
    TextFieldWithPaddingOptions(
        value = state.value,
        onValueChange = {
            if (skipResetIndicator.value) {
                // The first change after focus keeps the new text but forces the selection to
                // cover all of it. This stops the field's own cursor placement from undoing the
                // select-all set on focus.
                skipResetIndicator.value = false
                state.value = it.copy(
                    selection = TextRange(0, it.text.length)
                )
            } else {
                // Every other change is stored as the field reports it, commas included. Commas
                // are only stripped again on the next focus gain or at commit.
                state.value = it
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { onDone.invoke() }
        ),
        enabled = enabled,
        maxLines = 1,
        colors = TextFieldDefaults.colors(
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            focusedContainerColor = SR.colors.surface_primary.invoke(),
            unfocusedContainerColor = SR.colors.surface_primary.invoke(),
            disabledContainerColor = SR.colors.surface_tertiary_1.invoke()
        ),
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        textStyle = style.copy(
            fontSize = 16.sp,
            textAlign = TextAlign.End
        ),
        modifier = modifier
            .border(
                width = 2.dp,
                color = SR.colors.border_primary.invoke(),
                shape = RoundedCornerShape(8.dp)
            )
            .weight(1f)
            .onFocusChanged {
                // On gaining focus, the whole current text is selected and the skip flag is armed
                // before focus is reported. LoanFinancingRow then strips commas from a value that
                // is already fully selected.
                if (it.isFocused) {
                    state.value = state.value.copy(
                        selection = TextRange(0, state.value.text.length)
                    )
                    skipResetIndicator.value = true
                }
                // Reported for both gain and loss. The caller decides whether to strip commas,
                // commit the value or only update its focus flags.
                onFocusChange.invoke(it.isFocused)
            }
    )
}

@Preview
@Composable
private fun _P_InternalScreen() {
    UtradeTheme {
    }
}

@Preview
@Composable
private fun _P_InternalScreen_loading() {
    UtradeTheme {
    }
}

@Preview
@Composable
private fun _P_TitleValueRow() {
    UtradeTheme {
    }
}

@Preview
@Composable
private fun _P_LoanFinancingRow() {
    UtradeTheme {
    }
}
