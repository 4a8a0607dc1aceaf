package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun InternalTradeOrderModifyScreenContent() {
    // Price is a non-nullable Double, so it starts as NaN rather than null; every comparison with
    // NaN is false.
    val priceState: MutableState<Double> = remember { mutableStateOf(Double.NaN) }
    val triggerPriceState: MutableState<Double?> = remember { mutableStateOf(null) }
    // Remembered so the same do-nothing lambda instances are passed on every recomposition.
    val onMinusClick: () -> Unit = remember { {} }
    val onAddClick: () -> Unit = remember { {} }
    // Ignores both arguments and returns 0.01 for every query.
    val priceStep: (Boolean, Double) -> Double = remember { { _, _ -> 0.01 } }
    val reLoginAlertVisible: Boolean = false
    val stockCode: String = ""
    val stockName: String = ""
    val exchange: String = ""
    val orderSide: String = ""
    val orderType: String = ""
    val currency: String = ""
    val orderNumber: String = ""
    val goodTillDate: String = ""
    val filledQuantity: String = ""
    val outstandingQuantity: String = ""
    val quantity: String = "400"
    InternalTradeOrderModifyScreen(
        onQuantityMinusClick = onMinusClick,
        onQuantityAddClick = onAddClick,
        onCheckPriceStep = priceStep,
        isReLoginAlertVisible = reLoginAlertVisible,
        stockCode = stockCode,
        stockName = stockName,
        exchange = exchange,
        orderSide = orderSide,
        orderType = orderType,
        currency = currency,
        orderNumber = orderNumber,
        goodTillDate = goodTillDate,
        priceState = priceState,
        triggerPriceState = triggerPriceState,
        filledQuantity = filledQuantity,
        outstandingQuantity = outstandingQuantity,
        count = quantity,
    )
}
