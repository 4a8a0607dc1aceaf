/*
 * Renders the confirmation step for placing a trade order and hands the confirmed order to
 * TradeOrderConfirmationViewModel. TradeOrderConfirmationScreen collects the view model's loading,
 * session-expired and result-dialog flows. On submit it reshapes the valid-until date, then passes
 * everything to InternalTradeOrderConfirmationScreen, which holds no state and takes only plain
 * strings and callbacks. That inner screen lists the order values and picks one of three
 * market-specific row sets through the LazyListScope extensions. It ends with cancel and submit
 * buttons, while DataRow, ReminderColumn and the two text helpers give the rows one shared padding
 * and type style.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.trade.data.TradeOrderCondition
import com.talrotia.app.utrade.navigation.setOrderConfirmationResult
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.appendCurrencyAtBack
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.invoke
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * All order fields arrive as nullable strings: a null shows on screen as "---" and is sent to
 * submitOrder as an empty string. The screen only reads state from the view model and writes back
 * by clearing flags, so the view model decides when each dialog appears.
 */
@Composable
fun TradeOrderConfirmationScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onSessionExpired: () -> Unit,
    stockName: String?,
    market: String?,
    currency: String?,
    tradeDate: String?,
    productName: String?,
    accountName: String?,
    referenceNote: String?,
    orderPrice: String?,
    orderQuantity: String?,
    validUntil: String?,
    condition: String?,
    triggerPrice: String?,
    stopPrice: String?,
    model: TradeOrderConfirmationViewModel = hiltViewModel(),
) {
    // Held here because the error-code mapping in the result dialog needs an Android context.
    val context = LocalContext.current

    //<editor-fold desc="Loading Dialog">
    val isShowLoadingDialog by model.isShowLoadingDialog.collectAsStateWithLifecycle()
    // No callback is passed, so only the view model can hide it by setting the flag back to false.
    if (isShowLoadingDialog) LoadingDialog()
    //</editor-fold>

    //<editor-fold desc="Session Expired Dialog">
    val isShowSessionExpiredDialog by model.isShowSessionExpiredDialog
        .collectAsStateWithLifecycle()
    if (isShowSessionExpiredDialog) {
        // The callback first runs the caller's session-expired handling and then clears the flag,
        // so the dialog is not drawn again on the next recomposition.
        SessionExpiredDialog {
            onSessionExpired.invoke()
            model.setShowSessionExpiredDialog(false)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Message Dialog">
    val messageDialogType by model.messageDialogType.collectAsStateWithLifecycle()
    // A null type means no result dialog. Each branch reports the outcome through
    // setOrderConfirmationResult, and every dismiss request clears the type back to null.
    messageDialogType?.let {
        when (it) {
            PlaceOrderConfirmationResultDialogType.PlaceOrderResultFailed -> {
                // This call sits in composition, so it runs again on every recomposition while
                // this dialog is up.
                navController.setOrderConfirmationResult(false)
                UtradeMessageDialog(
                    onDismissRequest = { model.setMessageDialogType(null) },
                    message = SR.strings.RTN00001(),
                    buttonRight = DialogButton(
                        text = SR.strings.action_confirm(),
                    ),
                )
            }

            is PlaceOrderConfirmationResultDialogType.PlaceOrderResultSuccess -> {
                // Only the success branch reports true. Its confirm button clears the dialog and
                // then calls onBackClick, so the user leaves the screen, while a dismiss request
                // only clears the dialog.
                navController.setOrderConfirmationResult(true)
                // Gives two lines: the success text, then the reference-number label, a colon and
                // the refNumber carried by the result.
                val successMessage =
                    SR.strings.trade_place_order_new_order_message_success() + "\n" +
                            SR.strings.trade_order_message_reference_number() + ": " + it.refNumber
                UtradeMessageDialog(
                    onDismissRequest = { model.setMessageDialogType(null) },
                    message = successMessage,
                    buttonRight = DialogButton(
                        text = SR.strings.action_confirm(),
                        onClick = {
                            model.setMessageDialogType(null)
                            onBackClick.invoke()
                        },
                    ),
                )
            }

            is PlaceOrderConfirmationResultDialogType.PlaceOrderResultOther -> {
                navController.setOrderConfirmationResult(false)
                // The raw errorCode and errorMessage from the result become the shown text through
                // ErrorCodeMappingUtil, using the context captured above.
                val message = ErrorCodeMappingUtil.getErrorMessage(
                    context = context,
                    errorCode = it.errorCode,
                    errorMessage = it.errorMessage
                )
                UtradeMessageDialog(
                    onDismissRequest = { model.setMessageDialogType(null) },
                    message = message,
                    buttonRight = DialogButton(
                        text = SR.strings.action_confirm(),
                    ),
                )
            }

            else -> {}
        }
    }
    //</editor-fold>

    InternalTradeOrderConfirmationScreen(
        modifier = modifier,
        onBackClick = onBackClick,
        onSubmit = {
            val convertedValidUntil = validUntil?.takeIf { it.isNotEmpty() }?.let {
                // Turns a dd/MM/yyyy date into yyyyMMdd for submission: the year moves to the
                // front and the slashes are dropped. Text that fails to parse, such as a word
                // label, makes runCatching yield null, and the original string is then submitted
                // unchanged. A null or empty validUntil skips this step and is sent as an empty
                // string.
                runCatching {
                    // Both formatters are built fresh inside the lambda on each submit.
                    // SimpleDateFormat is lenient by default, so an out-of-range day rolls into
                    // the next month instead of failing the parse.
                    SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(
                        // Parse dd/MM/yyyy string to Date
                        SimpleDateFormat("dd/MM/yyyy", Locale.CHINA).parse(it)
                            ?: throw Exception("Invalid date conversion")
                    )
                }.getOrNull() ?: validUntil // fallback to original if exception
            }

            model.submitOrder(
                productName.orEmpty(),
                accountName.orEmpty(),
                tradeDate.orEmpty(),
                orderPrice.orEmpty(),
                orderQuantity.orEmpty(),
                convertedValidUntil.orEmpty(),
                market.orEmpty(),
                condition.orEmpty(),
                triggerPrice.orEmpty(),
                stopPrice.orEmpty(),
            )
        },
        stockName = stockName,
        market = market,
        currency = currency,
        tradeDate = tradeDate,
        productName = productName,
        accountName = accountName,
        referenceNote = referenceNote,
        orderPrice = orderPrice,
        orderQuantity = orderQuantity,
        validUntil = validUntil,
        condition = condition,
        triggerPrice = triggerPrice,
        stopPrice = stopPrice,
    )
}

/**
 * Draws only what it is given and reports taps through onBackClick and onSubmit, which lets the
 * preview below render it without a view model.
 */
@Composable
internal fun InternalTradeOrderConfirmationScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onSubmit: () -> Unit,
    stockName: String?,
    market: String?,
    currency: String?,
    tradeDate: String?,
    productName: String?,
    accountName: String?,
    referenceNote: String?,
    orderPrice: String?,
    orderQuantity: String?,
    validUntil: String?,
    condition: String?,
    triggerPrice: String?,
    stopPrice: String?,
) {
    // Fills the screen and spaces its children 8dp apart: the banner sits at the top, and the
    // divider and buttons sit at the bottom.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = SR.colors.surface_primary()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed 24dp strip in the inverted colour. Its 4dp vertical padding leaves 16dp for the
        // single centred line, which matches the text's 16sp line height.
        Box(
            modifier = Modifier
                .background(color = SR.colors.surface_invert())
                .fillMaxWidth()
                .height(24.dp)
                .padding(vertical = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = SR.strings.trade_place_order_confirmation_remark_order_confirm(),
                color = SR.colors.text_invert(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                lineHeight = 16.sp,
            )
        }

        // weight(1f) gives the list all the height left after the banner, divider and button row,
        // so only the list scrolls and the buttons stay at the bottom.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The route's order values, each under its own label.
            item { AccountItem(referenceNote).Content(this) }
            item { ExchangeItem(market).Content(this) }
            item { OrderTypeItem(market, tradeDate).Content(this) }
            item { BuySellItem(productName).Content(this) }
            item { StockCodeItem(accountName).Content(this) }
            item { StockNameItem(stockName).Content(this) }
            // This general reminder always appears between the fixed header rows and the
            // market-specific rows.
            item {
                ReminderColumn(
                    title = SR.strings.trade_place_order_confirmation_reminder(),
                    text = SR.strings.trade_place_order_confirmation_reminder_content(),
                )
            }
            // The market value picks the row set: "A", "SHA" and "SZA" use aContent, "US" uses
            // usContent, and any other value, null included, falls through to hkContent. For
            // example, the preview's "AUT" matches no case and shows the hkContent rows.
            when (market) {
                "A", "SHA", "SZA" -> {
                    aContent(
                        orderPrice = orderPrice,
                        orderQuantity = orderQuantity,
                        currency = currency
                    )
                }

                "US" -> {
                    usContent(
                        orderPrice = orderPrice,
                        orderQuantity = orderQuantity,
                        validUntil = validUntil,
                        condition = condition,
                        triggerPrice = triggerPrice,
                        currency = currency
                    )
                }

                else -> {
                    hkContent(
                        orderPrice = orderPrice,
                        orderQuantity = orderQuantity,
                        validUntil = validUntil,
                        condition = condition,
                        triggerPrice = triggerPrice,
                        stopPrice = stopPrice,
                        currency = currency
                    )
                }
            }
            // The closing risk reminder reuses the same body text as the first reminder, only
            // under a different title.
            item {
                ReminderColumn(
                    title = SR.strings.trade_place_order_confirmation_purchase_with_risk_content(),
                    text = SR.strings.trade_place_order_confirmation_reminder_content(),
                )
            }
        }

        HorizontalDivider(
            thickness = 1.dp,
            color = SR.colors.border_primary(),
        )

        // Each button takes weight(1f), so the two split the width equally after the 16dp side
        // padding and the 8dp gap between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel goes through the same onBackClick as the success dialog and leaves without
            // submitting.
            RoundedTextButton(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp),
                text = SR.strings.action_cancel(),
                style = ButtonStyle.LIGHT,
                onClick = { onBackClick.invoke() }
            )
            // Submit only calls onSubmit. The outer screen builds the request, and the outcome
            // comes back as the view model's dialog state.
            RoundedTextButton(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp),
                text = SR.strings.action_submit(),
                style = ButtonStyle.GREEN,
                onClick = { onSubmit?.invoke() }
            )
        }
    }
}

/**
 * With weights 2 and 3, the label takes two fifths and the value three fifths of the width left
 * after the 16dp side padding, so values line up in one column across rows. The color argument
 * tints only the value.
 */
@Composable
internal fun DataRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    color: Color = SR.colors.text_primary(),
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        KeyText(
            modifier = Modifier.weight(2f),
            text = label
        )
        ValueText(
            modifier = Modifier.weight(3f),
            text = value,
            color = color,
        )
    }
}

/**
 * Rows for every market not matched by aContent or usContent, in this order: price, quantity,
 * valid until, reminders 1, 2 and 5, condition, trigger price, stop price, total, reminders 3 and
 * 4, and reminder 7 only when validUntil is set. Each numeric row shows "---" when its string is
 * null or not a number.
 */
private fun LazyListScope.hkContent(
    orderPrice: String?,
    orderQuantity: String?,
    validUntil: String?,
    condition: String?,
    triggerPrice: String?,
    stopPrice: String?,
    currency: String?
) {
    // The price is parsed as a Double and shown through formatComma3Dp. An empty or non-numeric
    // string shows "---".
    item {
        DataRow(
            label = SR.strings.trade_place_order_confirmation_order_price(),
            value = orderPrice?.toDoubleOrNull()?.formatComma3Dp() ?: "---"
        )
    }
    // toIntOrNull shows only whole-number strings here: "100" passes, but "100.5" shows "---" in
    // this row even though the total row still uses it.
    item {
        DataRow(
            label = SR.strings.trade_place_order_confirmation_order_quantity(),
            value = orderQuantity?.toIntOrNull()?.formatComma() ?: "---"
        )
    }
    // The date is shown exactly as received. Only the submitted request carries the converted
    // yyyyMMdd form.
    item {
        DataRow(
            label = SR.strings.trade_place_order_confirmation_valid_until(),
            value = validUntil?.takeIf { it.isNotEmpty() } ?: "---"
        )
    }
    // Each bullet starts with a newline and a dash, so the body opens with an empty line before
    // the first bullet.
    item {
        ReminderColumn(
            title = SR.strings.trade_place_order_confirmation_reminder_important(),
            text =
                "\n- ${SR.strings.trade_place_order_confirmation_reminder_1()}" +
                        "\n- ${SR.strings.trade_place_order_confirmation_reminder_2()}" +
                        "\n- ${SR.strings.trade_place_order_confirmation_reminder_5()}"
        )
    }
    // The lookup sits inside the item lambda because stringResource can only be called from
    // composable code. When fromCode gives null, the row shows "---".
    item {
        val orderCondition =
            TradeOrderCondition.fromCode(condition.orEmpty())
        DataRow(
            label = SR.strings.trade_place_order_confirmation_condition(),
            value = orderCondition?.titleRes?.let { stringResource(it) } ?: "---"
        )
    }
    item {
        DataRow(
            label = SR.strings.trade_place_order_confirmation_trigger_price(),
            value = triggerPrice?.toDoubleOrNull()?.formatComma3Dp() ?: "---"
        )
    }
    // Only this row set has a stop price row; usContent and aContent have none.
    item {
        DataRow(
            label = SR.strings.trade_place_order_confirmation_stop_price(),
            value = stopPrice?.toDoubleOrNull()?.formatComma3Dp() ?: "---"
        )
    }
    // The total is price times quantity, with the quantity parsed as a Double and cut to a whole
    // number by toInt, so price "2.5" and quantity "100.9" give 2.5 × 100 = 250.0. A missing or
    // non-numeric part throws inside runCatching, which yields null and shows "---". Otherwise the
    // formatted total gets the currency appended at the back.
    item {
        DataRow(
            label = SR.strings.trade_place_order_confirmation_total_amount(),
            value = runCatching {
                orderPrice?.toDoubleOrNull()?.times(
                    orderQuantity?.toDoubleOrNull()?.toInt()
                        ?: throw Exception("Invalid Quantity")
                ) ?: throw Exception("Invalid price")
            }.getOrNull()?.formatComma3Dp()?.appendCurrencyAtBack(currency) ?: "---"
        )
    }
    item {
        ReminderColumn(
            title = SR.strings.trade_place_order_confirmation_reminder_important(),
            text =
                "\n- ${SR.strings.trade_place_order_confirmation_reminder_3()}" +
                        "\n- ${SR.strings.trade_place_order_confirmation_reminder_4()}",
        )
    }
    // This is decided while the list is built, so the item exists only when validUntil is
    // non-empty, and the list's item count changes with it.
    if (!validUntil.isNullOrEmpty()) {
        item {
            ReminderColumn(
                title = SR.strings.trade_place_order_confirmation_reminder_important(),
                text = "\n- ${SR.strings.trade_place_order_confirmation_reminder_7()}",
            )
        }
    }
}

/**
 * The shortest row set, used for "A", "SHA" and "SZA": price, quantity, one reminder, total and
 * reminder 3. It has no valid-until, condition or trigger rows.
 */
private fun LazyListScope.aContent(
    orderPrice: String?,
    orderQuantity: String?,
    currency: String?
) {
    item {
        DataRow(
            label = SR.strings.trade_place_order_confirmation_order_price(),
            value = orderPrice?.toDoubleOrNull()?.formatComma3Dp() ?: "---"
        )
    }
    item {
        DataRow(
            label = SR.strings.trade_place_order_confirmation_order_quantity(),
            value = orderQuantity?.toIntOrNull()?.formatComma() ?: "---"
        )
    }
    item {
        ReminderColumn(
            title = SR.strings.trade_place_order_confirmation_reminder_important(),
            text = "\n- ${SR.strings.trade_place_order_confirmation_reminder_a()}"
        )
    }
    // Same total rule as in hkContent: price times the truncated quantity, or "---" when either
    // part fails to parse.
    item {
        DataRow(
            label = SR.strings.trade_place_order_confirmation_total_amount(),
            value = runCatching {
                orderPrice?.toDoubleOrNull()?.times(
                    orderQuantity?.toDoubleOrNull()?.toInt()
                        ?: throw Exception("Invalid Quantity")
                ) ?: throw Exception("Invalid price")
            }.getOrNull()?.formatComma3Dp()?.appendCurrencyAtBack(currency) ?: "---"
        )
    }
    item {
        ReminderColumn(
            title = SR.strings.trade_place_order_confirmation_reminder_important(),
            text = "\n- ${SR.strings.trade_place_order_confirmation_reminder_3()}"
        )
    }
}

/**
 * Like hkContent but without a stop price row. US-specific reminders follow the date, and
 * reminders 8 and 9 each get their own block. Reminder 7 is again added only when validUntil is
 * non-empty.
 */
private fun LazyListScope.usContent(
    orderPrice: String?,
    orderQuantity: String?,
    validUntil: String?,
    condition: String?,
    triggerPrice: String?,
    currency: String?
) {
    item {
        DataRow(
            label = SR.strings.trade_place_order_confirmation_order_price(),
            value = orderPrice?.toDoubleOrNull()?.formatComma3Dp() ?: "---"
        )
    }
    item {
        DataRow(
            label = SR.strings.trade_place_order_confirmation_order_quantity(),
            value = orderQuantity?.toIntOrNull()?.formatComma() ?: "---"
        )
    }
    item {
        DataRow(
            label = SR.strings.trade_place_order_confirmation_valid_until(),
            value = validUntil?.takeIf { it.isNotEmpty() } ?: "---"
        )
    }
    item {
        ReminderColumn(
            title = SR.strings.trade_place_order_confirmation_reminder_important(),
            text =
                "\n- ${SR.strings.trade_place_order_confirmation_reminder_1()}" +
                        "\n- ${SR.strings.trade_place_order_confirmation_reminder_us_1()}" +
                        "\n- ${SR.strings.trade_place_order_confirmation_reminder_us_2()}",
        )
    }
    // Same condition lookup as in hkContent. It stays inside the item so that stringResource is
    // called from composable code.
    item {
        val orderCondition =
            TradeOrderCondition.fromCode(condition.orEmpty())
        DataRow(
            label = SR.strings.trade_place_order_confirmation_condition(),
            value = orderCondition?.titleRes?.let { stringResource(it) } ?: "---"
        )
    }
    item {
        DataRow(
            label = SR.strings.trade_place_order_confirmation_trigger_price(),
            value = triggerPrice?.toDoubleOrNull()?.formatComma3Dp() ?: "---"
        )
    }
    // Computed as in hkContent, so non-numeric input ends as "---" instead of an exception.
    item {
        DataRow(
            label = SR.strings.trade_place_order_confirmation_total_amount(),
            value = runCatching {
                orderPrice?.toDoubleOrNull()?.times(
                    orderQuantity?.toDoubleOrNull()?.toInt()
                        ?: throw Exception("Invalid Quantity")
                ) ?: throw Exception("Invalid price")
            }.getOrNull()?.formatComma3Dp()?.appendCurrencyAtBack(currency) ?: "---"
        )
    }
    item {
        ReminderColumn(
            title = SR.strings.trade_place_order_confirmation_reminder_important(),
            text = "\n- ${SR.strings.trade_place_order_confirmation_reminder_3()}"
        )
    }
    // Reminders 8 and 9 are separate items, and each repeats the same important-reminder title.
    item {
        ReminderColumn(
            title = SR.strings.trade_place_order_confirmation_reminder_important(),
            text = "\n- ${SR.strings.trade_place_order_confirmation_reminder_8()}"
        )
    }
    item {
        ReminderColumn(
            title = SR.strings.trade_place_order_confirmation_reminder_important(),
            text = "\n- ${SR.strings.trade_place_order_confirmation_reminder_9()}"
        )
    }
    if (!validUntil.isNullOrEmpty()) {
        item {
            ReminderColumn(
                title = SR.strings.trade_place_order_confirmation_reminder_important(),
                text = "\n- ${SR.strings.trade_place_order_confirmation_reminder_7()}",
            )
        }
    }
}

/**
 * Label side of DataRow, in the secondary text colour at normal weight.
 */
@Composable
private fun KeyText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier,
        text = text,
        color = SR.colors.text_secondary(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.4).sp,
        lineHeight = 20.sp,
    )
}

/**
 * Value side of DataRow: the same size and spacing as KeyText but semi-bold, in the colour the
 * caller passes.
 */
@Composable
private fun ValueText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = (-0.4).sp,
        lineHeight = 20.sp,
    )
}

/**
 * A title over body text, both 16sp, with the body 8dp below. The body keeps any newlines in text,
 * which callers use to put each bullet on its own line.
 */
@Composable
internal fun ReminderColumn(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.4).sp,
            lineHeight = 20.sp
        )

        Text(
            modifier = Modifier
                .padding(
                    top = 8.dp,
                ),
            text = text,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.4).sp,
            lineHeight = 20.sp
        )
    }
}

/**
 * One reminder line in the given colour, with the same side padding as [ReminderColumn].
 */
@Composable
internal fun ReminderRow(
    modifier: Modifier = Modifier,
    message: String,
    color: Color = SR.colors.text_primary(),
) {
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        text = message,
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.4).sp,
        lineHeight = 20.sp
    )
}


/**
 * The market "AUT" matches none of the listed codes, so the preview shows the hkContent rows.
 * Price 0.001 times quantity 100 gives a total of 0.1 before formatting, and the non-empty
 * validUntil adds reminder 7.
 */
@Preview
@Composable
private fun PreviewInternalTradeOrderConfirmationScreen() {
    UtradeTheme(false) {
        InternalTradeOrderConfirmationScreen(
            onBackClick = {},
            onSubmit = {},
            market = "AUT",
            currency = "USD",
            orderPrice = "0.001",
            orderQuantity = "100",
            stockName = "nvda",
            tradeDate = "2025-01-01",
            accountName = "1234567",
            referenceNote = "Test Order",
            productName = "Cash",
            validUntil = "Good Till Cancelled",
            condition = "Stop Order",
            triggerPrice = "0.001",
            stopPrice = "0.001"
        )
    }
}
