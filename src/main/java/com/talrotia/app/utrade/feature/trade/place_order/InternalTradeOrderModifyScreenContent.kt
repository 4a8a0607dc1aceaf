/*
 * Builds fixed inputs and calls InternalTradeOrderModifyScreen with them. These are remembered
 * price and quantity states, cancel and submit callbacks that do nothing, and a constant spread
 * function. Every text field is an empty string, and the keyboard is marked as hidden.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun InternalTradeOrderModifyScreenContent() {
    // The price starts at Double.NaN rather than a number and stays NaN until something writes to
    // the state.
    val priceState: MutableState<Double> = remember { mutableStateOf(Double.NaN) }
    // remember keeps the same lambda instances across recompositions, so the callee receives
    // unchanged callbacks each time.
    val onCancelClick: () -> Unit = remember { {} }
    val onSubmitClick: () -> Unit = remember { {} }
    // Both arguments are ignored, so the step is 0.01 for every side and price.
    val priceStep: (Boolean, Double) -> Double = remember { { _, _ -> 0.01 } }
    val stockCode: String = ""
    val stockName: String = ""
    val exchange: String = ""
    val orderSide: String = ""
    val orderType: String = ""
    val currency: String = ""
    val orderNumber: String = ""
    val goodTillDate: String = ""
    // The quantity starts at 400 and may be set to null.
    val quantityState: MutableState<Int?> = remember { mutableStateOf(400) }
    InternalTradeOrderModifyScreen(
        onCancelClick = onCancelClick,
        onSubmitClick = onSubmitClick,
        onSpreadChange = priceStep,
        isKeyboardVisible = false,
        orderId = orderNumber,
        exchange = exchange,
        marketCode = "",
        stockCode = stockCode,
        stockName = stockName,
        orderSide = orderSide,
        orderType = orderType,
        currency = currency,
        priceState = priceState,
        quantityState = quantityState,
        validity = goodTillDate,
        accountNumber = "",
        remark = "",
    )
}
