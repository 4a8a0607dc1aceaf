/*
 * Defines a composable lambda that renders PlaceOrderAForm with fixed sample inputs. Quantity and
 * price live in remembered state that the change callbacks overwrite, so each edit recomposes the
 * form with the new value.
 */
package com.talrotia.app.utrade.feature.trade.place_order.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.talrotia.app.utrade.feature.trade.data.TradeAOrderType
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderAMarket

/**
 * The price callback ignores both arguments and always returns 0.01, and the market click handler
 * does nothing.
 */
val placeOrderAFormPreview: @Composable () -> Unit = {
    val quantity = remember { mutableStateOf<Int?>(0) }
    val price = remember { mutableStateOf<Double?>(0.0) }
    PlaceOrderAForm(
        onAMarketClick = remember { { } },
        onChangePrice = remember { { isInit, req -> 0.01 } },
        market = PlaceOrderAMarket.SHA,
        orderType = TradeAOrderType.PriceLimit,
        quantity = quantity.value,
        onOrderQuantityChanged = remember { { quantity.value = it } },
        referencePrice = 0.01,
        maxQuantity = 100,
        orderPrice = price.value,
        onOrderPriceChanged =   remember { { price.value = it } },
        priceSymbol = "CNY",
    )
}
