/*
 * Defines a composable lambda that renders PlaceOrderUsForm with sample values. Quantity, price
 * and trigger price are remembered mutable states that their change callbacks overwrite, so each
 * edit recomposes the form with the new value.
 */
package com.talrotia.app.utrade.feature.trade.place_order.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.talrotia.app.utrade.feature.trade.data.TradeOrderCondition
import com.talrotia.app.utrade.feature.trade.data.TradeUsOrderType

/**
 * The price callback ignores its arguments and always returns 1.0. The stop-price state starts as
 * NaN and feeds triggerPrice, and isEnableValidUntil receives a state holder fixed at false.
 */
val placeOrderUsFormPreview: @Composable () -> Unit = {
    val quantity = remember { mutableStateOf<Int?>(0) }
    val price = remember { mutableStateOf<Double?>(0.0) }
    val stopPrice = remember { mutableStateOf<Double?>(Double.NaN) }
    PlaceOrderUsForm(
        onChangePrice = remember { { isInit, req -> 1.0 } },
        orderType = TradeUsOrderType.Limit,
        onOrderTypeClick = remember { {} },
        condition = TradeOrderCondition.NOW,
        onConditionClick = remember { {} },
        minQuantity = quantity.value,
        onOrderQuantityChanged = remember { { quantity.value = it } },
        quantity = 100,
        price = price.value,
        onOrderPriceChanged = remember { { price.value = it } },
        priceText = "HKD",
        triggerPrice = stopPrice.value,
        onTriggerPriceChanged = remember { { stopPrice.value = it } },
        triggerPriceText = "08/08/2024",
        onValidUntilClick = remember { {  } },
        isEnableValidUntil = remember { mutableStateOf(false) },
    )
}
