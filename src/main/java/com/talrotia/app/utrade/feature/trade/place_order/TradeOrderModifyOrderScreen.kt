/*
 * Shows the screen for changing the price and quantity of an existing order, with the other order
 * details shown read-only, and sends the change through TradeOrderModificationViewModel.
 * TradeOrderModifyOrderScreen holds the price and quantity states, seeded from its string
 * arguments. It turns the view model's loading, session and result flows into dialogs and chooses
 * the spread request per exchange. InternalTradeOrderModifyScreen lays the rows out. PriceInputRow
 * and QuantityInputRow edit text that is written back into those states only when the field loses
 * focus, while the plus/minus helpers change the states directly. On submit, the states are
 * formatted back into strings for the view model.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.data.domain.trade.SpreadRequest
import com.talrotia.app.utrade.feature.trade.place_order.form.component.OrderFormTextFieldWithButtons
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.PlaceOrderFormatUtil
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatUsNumber
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.rememberKeyboardVisibility
import com.talrotia.app.utrade.feature.trade.data.TradeHkOrderType

/**
 * Step used by the quantity buttons when no lot size is given, so each tap then moves the quantity
 * by one.
 */
private const val DEFAULT_LOT_SIZE = 1

/**
 * Entry composable. Every order detail arrives as a nullable string, and nulls are carried through
 * to the rows or replaced with defaults at submit time.
 */
@Composable
fun TradeOrderModifyOrderScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onSessionExpired: () -> Unit,
    orderId: String?,
    exchange: String?,
    marketCode: String?,
    stockCode: String?,
    stockName: String?,
    orderSide: String?,
    orderType: String?,
    currency: String?,
    initialPrice: String?,
    initialQuantity: String?,
    validity: String?,
    accountNumber: String?,
    spreadValue: String?,
    remark: String?,
    model: TradeOrderModificationViewModel = hiltViewModel(),
) {
    // NaN means "no price". An initialPrice that is missing or cannot be parsed, such as "abc",
    // starts as NaN. Because remember has no keys, later changes to initialPrice are ignored after
    // the first composition.
    val orderPriceState = remember { mutableStateOf(initialPrice?.toDoubleOrNull() ?: Double.NaN) }
    // Null means "no quantity". A value such as "12.5" fails toIntOrNull and also starts as null.
    val orderQuantityState = remember { mutableStateOf(initialQuantity?.toIntOrNull()) }
    val context = LocalContext.current

    val isShowLoadingDialog by model.isShowLoadingDialog.collectAsStateWithLifecycle()
    val isShowSessionExpiredDialog by model.isShowSessionExpiredDialog.collectAsStateWithLifecycle()
    val messageDialogType by model.messageDialogType.collectAsStateWithLifecycle()

    if (isShowLoadingDialog) {
        LoadingDialog()
    }

    // On dismiss, onSessionExpired is called before the flag is reset, so navigation can start
    // while the dialog is still being removed.
    if (isShowSessionExpiredDialog) {
        SessionExpiredDialog(
            onDismissRequest = {
                onSessionExpired()
                model.setShowSessionExpiredDialog(false)
            },
        )
    }

    // The value is copied into a local val so the smart casts to the Other and Success subtypes
    // can read errorCode, errorMessage and refNumber. A null type matches else, and no dialog is
    // shown.
    when (val dialogType = messageDialogType) {
        ModifyOrderResultDialogType.ModifyOrderResultFailed -> {
            UtradeMessageDialog(
                onDismissRequest = {
                    model.setMessageDialogType(null)
                },
                message = SR.strings.trade_order_modify_title_failed(),
                buttonRight = DialogButton(
                    text = SR.strings.action_confirm(),
                ),
            )
        }
        is ModifyOrderResultDialogType.ModifyOrderResultOther -> {
            // The error text comes from ErrorCodeMappingUtil, using the returned code and message.
            // Dismissing only clears the dialog and keeps the user on the screen.
            UtradeMessageDialog(
                onDismissRequest = {
                    model.setMessageDialogType(null)
                },
                message = ErrorCodeMappingUtil.getErrorMessage(context, dialogType.errorCode, dialogType.errorMessage),
                buttonRight = DialogButton(
                    text = SR.strings.action_confirm(),
                ),
            )
        }
        is ModifyOrderResultDialogType.ModifyOrderResultSuccess -> {
            // Only the success dialog's confirm button leaves the screen: it clears the dialog,
            // then calls onBackClick. Dismissing it any other way only clears the dialog.
            UtradeMessageDialog(
                onDismissRequest = {
                    model.setMessageDialogType(null)
                },
                message = "${SR.strings.trade_order_modify_title_success()}\n${SR.strings.trade_order_message_reference_number()}: ${dialogType.refNumber}",
                buttonRight = DialogButton(
                    text = SR.strings.action_confirm(),
                    onClick = {
                        model.setMessageDialogType(null)
                        onBackClick()
                    },
                ),
            )
        }
        else -> Unit
    }

    // Read here so the submit button can be blocked while the soft keyboard is open.
    val isKeyboardVisible by rememberKeyboardVisibility()
    // The spread lambda's second argument is the current price, passed from
    // onPlusMinusPriceButtonClick. The request type is picked by exact, case-sensitive exchange
    // match: "SHA" or "SZA" gives an A-share request with spreadValue parsed to Double (null if it
    // cannot be parsed), "US" gives a US request, and anything else, including null, gives the HK
    // request with the raw spreadValue string. The view model's add or subtract result becomes the
    // new price.
    InternalTradeOrderModifyScreen(
        modifier = modifier,
        exchange = exchange,
        marketCode = marketCode,
        stockCode = stockCode,
        stockName = stockName,
        orderId = orderId,
        orderSide = orderSide,
        orderType = orderType,
        currency = currency,
        priceState = orderPriceState,
        quantityState = orderQuantityState,
        validity = validity,
        accountNumber = accountNumber,
        isKeyboardVisible = isKeyboardVisible,
        onSpreadChange = { isPlus, spread ->
            val spreadRequest = when (exchange) {
                // A股
                "SHA", "SZA" -> SpreadRequest.ASpreadRequest(spreadValue?.toDoubleOrNull(), spread)

                // 美股
                "US" -> SpreadRequest.UsSpreadRequest(spread)

                else -> SpreadRequest.HkSpreadRequest(spreadValue, spread)
            }
            if (isPlus) {
                model.addSpread(spreadRequest)
            } else {
                model.subtractSpread(spreadRequest)
            }
        },
        onCancelClick = { onBackClick() },
        onSubmitClick = {
            val price = orderPriceState.value
            val displayOrderPrice = if (price.isNaN()) {
                "0.0"
            } else {
                // Unlike the US reminder check below, this match ignores case, so "us" also uses
                // the US number format.
                val isUs = exchange.equals("US", ignoreCase = true)
                (if (isUs) {
                    price.formatUsNumber()
                } else {
                    // A formatter returning null falls back to "0.0", just as a NaN price does. A
                    // null quantity is sent as "0". Null orderId and stockCode are sent as empty
                    // strings.
                    price.formatComma3Dp()
                }) ?: "0.0"
            }
            val displayOrderQuantity = orderQuantityState.value?.toString() ?: "0"
            model.submitModifyOrder(orderId ?: "", stockCode ?: "", displayOrderPrice, displayOrderQuantity)
        },
        remark = remark,
    )
}

/**
 * Stateless layout. It only reads and forwards the price and quantity states and never creates
 * them, so the caller owns their lifetime.
 */
@Composable
internal fun InternalTradeOrderModifyScreen(
    modifier: Modifier = Modifier,
    onCancelClick: () -> Unit,
    onSubmitClick: () -> Unit,
    onSpreadChange: (Boolean, Double) -> Double,
    isKeyboardVisible: Boolean,
    orderId: String?,
    exchange: String?,
    marketCode: String?,
    stockCode: String?,
    stockName: String?,
    orderSide: String?,
    orderType: String?,
    currency: String?,
    priceState: MutableState<Double>,
    quantityState: MutableState<Int?>,
    validity: String?,
    accountNumber: String?,
    remark: String?,
) {
    // A single focus manager is shared by the price and quantity rows, so Next and the plus/minus
    // buttons act on the same focus chain.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(SR.colors.surface_primary()),
    ) {
        Box(
            modifier = Modifier
                .background(SR.colors.surface_invert())
                .fillMaxWidth()
                .height(24.dp)
                .padding(vertical = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = SR.strings.trade_place_order_confirmation_remark_order_change(),
                color = SR.colors.text_invert(),
                fontSize = 13.sp,
                lineHeight = 16.sp,
                letterSpacing = (-0.4).sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // weight(1f) lets the list take the remaining height, so the divider and button row stay
        // pinned to the bottom.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            item {
                with(TradeOrderModifyOrderRefNumberItem(orderId)) { Content() }
            }
            item {
                with(TradeOrderModifyOrderExchangeItem(exchange)) { Content() }
            }
            item {
                with(TradeOrderModifyOrderConditionItem(marketCode)) { Content() }
            }
            item {
                ModifyStockNameRow(stockName = stockName)
            }
            item {
                ModifyBuySellRow(buySell = orderSide.orEmpty())
            }
            item {
                ModifyOrderTypeRow(exchange = exchange, orderType = orderType.orEmpty())
            }
            item {
                ModifyStockCodeRow(stockCode = stockCode)
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Price and quantity are the only editable rows. Both receive the caller's
            // MutableState objects, so edits made here are what submit reads.
            item {
                ModifyOrderPriceRow(
                    onChangePrice = onSpreadChange,
                    orderPriceState = priceState,
                    focusManager = focusManager,
                    exchange = exchange,
                    orderType = orderType.orEmpty(),
                )
            }
            // remark is the only value given as boardLot.
            item {
                ModifyOrderQuantityRow(
                    orderQuantityState = quantityState,
                    boardLot = remark,
                    focusManager = focusManager,
                )
            }
            item {
                with(TradeOrderModifyOrderValidUntilItem(validity)) { Content() }
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            item {
                with(TradeOrderModifyOrderAccountItem(accountNumber)) { Content() }
            }
            item {
                // This row receives the same state objects the inputs write to, not copied values.
                with(TradeOrderModifyOrderTotalAmountItem(currency, priceState, quantityState)) { Content() }
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // This is an exact, case-sensitive match on "US". The reminder and its spacer are
            // added only for that exchange.
            if (exchange == "US") {
                item {
                    ReminderColumn(
                        title = SR.strings.trade_order_message_markets_resume_at(),
                        text = "04:00am-08:00pm HKT",
                    )
                }
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            // The validity reminder is shown only when validity is neither null nor empty.
            if (!validity.isNullOrEmpty()) {
                item {
                    ReminderColumn(
                        title = SR.strings.trade_order_message_validity(),
                        text = SR.strings.trade_order_message_validity_info(),
                    )
                }
            }
            item {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = SR.colors.border_primary(),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            RoundedTextButton(
                modifier = Modifier
                    .height(40.dp)
                    .weight(1f),
                text = SR.strings.action_cancel(),
                style = ButtonStyle.LIGHT,
                onClick = onCancelClick,
            )
            // Submit stays disabled while the keyboard is visible. The input rows write typed text
            // into their state only when focus leaves the field, and hiding the keyboard clears
            // focus, so the submitted values include the last edit.
            RoundedTextButton(
                modifier = Modifier
                    .height(40.dp)
                    .weight(1f),
                text = SR.strings.action_submit(),
                style = ButtonStyle.GREEN,
                onClick = onSubmitClick,
                enabled = !isKeyboardVisible,
            )
        }
    }
}

/**
 * Editable price row. Typed text lives in a local TextFieldValue and is parsed into priceState
 * only on focus loss. The plus/minus buttons write priceState directly, which rebuilds the
 * displayed text.
 */
@Composable
internal fun PriceInputRow(
    modifier: Modifier = Modifier,
    onChangePrice: (Boolean, Double) -> Double,
    label: String,
    priceState: MutableState<Double>,
    focusManager: FocusManager,
    isEnabled: Boolean = true,
    isUsFormat: Boolean,
) {
    // when keyboard not show, hide focus
    val isKeyboardVisible = rememberKeyboardVisibility()
    // The effect is keyed on the State object, so it starts once and keeps collecting. Each time
    // the keyboard goes from visible to hidden, focus is cleared, which runs the focus-loss commit
    // below.
    LaunchedEffect(isKeyboardVisible) {
        snapshotFlow { isKeyboardVisible.value }
            .collect { isVisible ->
                if (!isVisible) {
                    focusManager.clearFocus()
                }
            }
    }

    // derivedStateOf reads priceState.value, so each price change produces a fresh inner mutable
    // state and drops any unsaved typing. For example, 1234.5 is shown through formatComma3Dp, or
    // formatUsNumber when isUsFormat is set, and NaN or a null format is shown as blank.
    val textFieldValueState = remember {
        derivedStateOf {
            val initPrice = priceState.value
            mutableStateOf(
                TextFieldValue(
                    text = if (initPrice.isNaN()) {
                        ""
                    } else {
                        (if (isUsFormat) {
                            initPrice.formatUsNumber()
                        } else {
                            initPrice.formatComma3Dp()
                        }) ?: ""
                    },
                ),
            )
        }
    }

    // This is the inner MutableState, not its text. The field reads and writes through it, so
    // edits stay local until committed.
    val priceTextFieldValue = textFieldValueState.value

    // A disabled row resets the price to NaN on every composition. The field then shows blank, and
    // submit sends "0.0".
    if (!isEnabled) {
        priceState.value = Double.NaN
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(32.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        KeyText(
            text = label,
            modifier = Modifier.weight(2f),
        )
        // Next moves focus down to the next field. When there is nothing below, focus is cleared
        // instead, which commits the value the same way hiding the keyboard does.
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Next,
        )
        val keyboardActions = KeyboardActions(
            onNext = {
                val moved = focusManager.moveFocus(FocusDirection.Down)
                if (!moved) {
                    focusManager.clearFocus()
                }
            },
        )
        // Which side adds depends on PriceInputRow's config flag. When isLeftMinusRightAdd is
        // true, the left button subtracts and the right adds; otherwise they are swapped.
        OrderFormTextFieldWithButtons(
            inputState = priceTextFieldValue,
            onLeftClick = {
                onPlusMinusPriceButtonClick(onChangePrice, isEnabled, focusManager, priceState, !PlaceOrderFormatUtil.Config.isLeftMinusRightAdd)
            },
            onRightClick = {
                onPlusMinusPriceButtonClick(onChangePrice, isEnabled, focusManager, priceState, PlaceOrderFormatUtil.Config.isLeftMinusRightAdd)
            },
            modifier = Modifier
                .weight(3f)
                .fillMaxHeight(),
            enabled = isEnabled,
            onFocusChanged = remember(isEnabled, priceState) {
                {
                    // Focus changes are ignored on a disabled row, so its NaN price is never
                    // overwritten by the commit.
                    if (isEnabled) {
                        // On gaining focus, commas are removed for editing, so "1,234.5" becomes
                        // "1234.5". The cursor and selection are kept by using copy.
                        if (it) {
                            val textFieldValue = textFieldValueState.value.value
                            textFieldValueState.value.value = textFieldValue.copy(
                                text = textFieldValue.text.replace(",", ""),
                            )
                        } else {
                            // On losing focus, the text is parsed after removing commas. Text that
                            // cannot be parsed becomes 0.0, and negatives are raised to 0.0. For
                            // example, "abc" gives 0.0, "-3" gives 0.0 and "1,234.5" gives 1234.5.
                            val newValue = textFieldValueState.value.value.text.replace(",", "").toDoubleOrNull().let { value -> (value ?: 0.0).coerceAtLeast(0.0) }
                            // An unchanged price does not rebuild the text state, so it is formatted here.
                            textFieldValueState.value.value = TextFieldValue(if (isUsFormat) newValue.formatUsNumber() else newValue.formatComma3Dp())
                            // Written after the text update. If the value differs, the derived
                            // state rebuilds the text from the new price anyway.
                            priceState.value = newValue
                        }
                    }
                }
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
    }
}

/**
 * Works like PriceInputRow, but with a nullable Int quantity, where null shows blank. It has no
 * US-specific format and does not watch the keyboard itself.
 */
@Composable
internal fun QuantityInputRow(
    modifier: Modifier = Modifier,
    label: String,
    quantityState: MutableState<Int?>,
    lotSize: Int?,
    focusManager: FocusManager,
    isEnabled: Boolean = true,
) {
    // Rebuilt whenever quantityState changes, which discards unsaved typing. For example, 1200 is
    // shown through formatComma, and null is shown as an empty string.
    val textFieldValueState = remember {
        derivedStateOf {
            val initQuantity = quantityState.value
            mutableStateOf(
                TextFieldValue(
                    text = initQuantity?.formatComma() ?: "",
                ),
            )
        }
    }

    val quantityTextFieldValue = textFieldValueState.value

    // A disabled row resets the quantity to null on every composition, which submit later sends as
    // "0".
    if (!isEnabled) {
        quantityState.value = null
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(32.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        KeyText(
            text = label,
            modifier = Modifier.weight(2f),
        )
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Next,
        )
        val keyboardActions = KeyboardActions(
            onNext = {
                val moved = focusManager.moveFocus(FocusDirection.Down)
                if (!moved) {
                    focusManager.clearFocus()
                }
            },
        )

        // The lot size falls back to DEFAULT_LOT_SIZE when null. Button direction follows the same
        // config flag as the price row.
        OrderFormTextFieldWithButtons(
            inputState = quantityTextFieldValue,
            onLeftClick = {
                onPlusMinusQuantityButtonClick(isEnabled, focusManager, quantityState, lotSize ?: DEFAULT_LOT_SIZE, !PlaceOrderFormatUtil.Config.isLeftMinusRightAdd)
            },
            onRightClick = {
                onPlusMinusQuantityButtonClick(isEnabled, focusManager, quantityState, lotSize ?: DEFAULT_LOT_SIZE, PlaceOrderFormatUtil.Config.isLeftMinusRightAdd)
            },
            modifier = Modifier
                .weight(3f)
                .fillMaxHeight(),
            onFocusChanged = remember(isEnabled, quantityState) {
                {
                    if (isEnabled) {
                        if (it) {
                            val textFieldValue = textFieldValueState.value.value
                            textFieldValueState.value.value = textFieldValue.copy(
                                text = textFieldValue.text.replace(",", ""),
                            )
                        } else {
                            // Commas are removed, then the text is parsed as Int. Anything that is
                            // not a whole number, such as "12.5" (which the Decimal keyboard
                            // allows), becomes 0, and negatives are raised to 0. "1,200" becomes
                            // 1200.
                            val quantity = textFieldValueState.value.value.text.replace(",", "").toIntOrNull()?.coerceAtLeast(0) ?: 0
                            // An unchanged quantity does not rebuild the text state, so it is formatted here.
                            textFieldValueState.value.value = TextFieldValue(quantity.formatComma())
                            quantityState.value = quantity
                        }
                    }
                }
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
    }
}

/**
 * Shared by both price buttons. Focus is cleared first, so text that is still being typed is
 * committed before the current price is read.
 */
private fun onPlusMinusPriceButtonClick(
    onChangePrice: (Boolean, Double) -> Double,
    isEnabled: Boolean,
    focusManager: FocusManager,
    priceState: MutableState<Double>,
    isIncrement: Boolean,
) {
    if (!isEnabled) return
    focusManager.clearFocus()
    val orderPriceValue = priceState.value
    // With no price yet, the first tap in either direction sets 0.0 and skips the spread lookup.
    if (orderPriceValue.isNaN()) {
        priceState.value = 0.0
        return
    }
    // The new price is whatever onChangePrice returns. This row does no rounding or lower bound
    // itself.
    priceState.value = onChangePrice(isIncrement, orderPriceValue)
}

/**
 * Shared by both quantity buttons. Like the price helper, it clears focus before reading the state
 * so typed text is committed first.
 */
private fun onPlusMinusQuantityButtonClick(
    isEnabled: Boolean,
    focusManager: FocusManager,
    orderQuantityState: MutableState<Int?>,
    lot: Int,
    isIncrement: Boolean,
) {
    if (!isEnabled) return
    focusManager.clearFocus()
    val orderQuantityValue = orderQuantityState.value
    // With no quantity yet, the first tap in either direction sets 0 and does not step by the lot.
    if (orderQuantityValue == null) {
        orderQuantityState.value = 0
        return
    }
    // The quantity steps by one lot. For example, 150 with lot 100 goes to 250 when adding, or 50
    // when subtracting.
    val value = if (isIncrement) {
        orderQuantityValue + lot
    } else {
        orderQuantityValue - lot
    }
    // A result below zero is raised to 0. For example, subtracting lot 100 from 50 gives -50,
    // which becomes 0.
    orderQuantityState.value = value.coerceAtLeast(0)
}

/**
 * Label style used for both input rows. Its weight of 2 against the field's weight of 3 gives the
 * label two fifths of the row width.
 */
@Composable
private fun KeyText(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = text,
        color = SR.colors.text_secondary(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp,
        letterSpacing = (-0.4).sp,
    )
}

/**
 * Returns false only for two exact, case-sensitive pairs: exchange "HKEX" with order type "A", and
 * exchange "US" with order type "M". Every other pair, including nulls, returns true.
 */
internal fun isEnablePriceInput(exchange: String?, orderType: String?): Boolean {
    return !(exchange == "HKEX" && orderType == "A") && !(exchange == "US" && orderType == "M")
}

/**
 * Preview with a filled HKEX order. onSpreadChange returns the price unchanged, so the plus/minus
 * buttons have no effect here.
 */
@Preview(showBackground = true)
@Composable
private fun _P_TradeOrderModifyOrderScreen() {
    UtradeTheme {
        InternalTradeOrderModifyScreen(
            modifier = Modifier.fillMaxSize(),
            exchange = "HKEX",
            stockCode = "700",
            stockName = "腾讯控股",
            marketCode = "621",
            orderId = "12345678",
            orderSide = "B",
            orderType = TradeHkOrderType.AuctionMarket.code,
            currency = "USD",
            priceState = remember { mutableStateOf(100.0) },
            quantityState = remember { mutableStateOf<Int?>(100) },
            validity = "Good Till Cancelled(GTC)",
            accountNumber = "12345678",
            isKeyboardVisible = false,
            onSpreadChange = { _, spread -> spread },
            onCancelClick = { },
            onSubmitClick = { },
            remark = "20 没钱啦",
        )
    }
}

/**
 * Preview that starts from NaN, showing the blank price field and the 0.0 set by the first button
 * tap.
 */
@Preview(showBackground = true)
@Composable
private fun _P_PriceInputRow() {
    UtradeTheme {
        PriceInputRow(
            label = "Order Price (USD)",
            priceState = remember { mutableStateOf(Double.NaN) },
            focusManager = LocalFocusManager.current,
            isEnabled = true,
            isUsFormat = false,
            onChangePrice = { _, price -> price },
        )
    }
}

/**
 * Preview with a null quantity and lot 100. The first tap sets 0, and each later tap moves by 100.
 */
@Preview(showBackground = true)
@Composable
private fun _P_QuantityInputRow() {
    UtradeTheme {
        QuantityInputRow(
            label = "Qty",
            quantityState = remember { mutableStateOf<Int?>(null) },
            lotSize = 100,
            focusManager = LocalFocusManager.current,
            isEnabled = true,
        )
    }
}
