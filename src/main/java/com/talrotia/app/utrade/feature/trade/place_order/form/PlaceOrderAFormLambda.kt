package com.talrotia.app.utrade.feature.trade.place_order.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.talrotia.app.utrade.feature.trade.data.TradeAOrderType
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderAMarket

/**
 * Quantity and price live in remembered state, so the form is controlled: each change callback
 * writes the state, and recomposition passes the new value back. Price step is always 0.01.
 */
val PlaceOrderAFormLambda1: @Composable () -> Unit = {
    val quantity = remember { mutableStateOf(0) }
    val price = remember { mutableStateOf(0.0) }
    PlaceOrderAForm(
        onCancel = remember { { } },
        priceStep = remember { { isInit, req -> 0.01 } },
        market = PlaceOrderAMarket.SHA,
        orderType = TradeAOrderType.PriceLimit,
        quantity = quantity.value,
        onQuantityChange = remember { { quantity.value = it } },
        spread = 0.01,
        quantityStep = 100,
        price = price.value,
        onPriceChange =   remember { { price.value = it } },
        currency = "CNY",
    )
}
