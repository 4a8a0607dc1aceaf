/*
 * Defines a composable lambda that renders PlaceOrderHkForm with sample values. Order quantity,
 * order price, stop price and trigger price each sit in remembered mutable state, and each change
 * callback overwrites only its own state, so reading .value in the call recomposes the form with
 * the latest entry.
 */
package com.talrotia.app.utrade.feature.trade.place_order.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.talrotia.app.utrade.feature.trade.data.TradeHkOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeOrderCondition

/**
 * Stop and trigger prices start as NaN while quantity and price start at zero. The type, condition
 * and validity handlers do nothing, and isEnableValidUntil gets a state holder set to false rather
 * than a plain value.
 */
val placeOrderHkFormPreview: @Composable () -> Unit = {
    val quantity = remember { mutableStateOf<Int?>(0) }
    val price = remember { mutableStateOf<Double?>(0.0) }
    val stopLimitPrice = remember { mutableStateOf<Double?>(Double.NaN) }
    val stopLimitTrigger = remember { mutableStateOf<Double?>(Double.NaN) }
    PlaceOrderHkForm(
        onChangePrice = remember { { isInit, req -> 0.01 } },
        orderType = TradeHkOrderType.EnhancedLimit,
        onOrderTypeClick = remember { {} },
        condition = TradeOrderCondition.NOW,
        onConditionClick = remember { {} },
        orderQuantity = quantity.value,
        onOrderQuantityChanged = remember { { quantity.value = it } },
        stockCode = "0",
        quantity = 100,
        price = price.value,
        onOrderPriceChanged =   remember { { price.value = it } },
        priceText = "HKD",
        stopPrice = stopLimitPrice.value,
        onStopPriceChanged = remember { { stopLimitPrice.value =it } },
        triggerPrice = stopLimitTrigger.value,
        onTriggerPriceChanged = remember { { stopLimitTrigger.value =it } },
        validUntilText = "08/08/2024",
        onValidUntilClick = remember { {  } },
        isEnableValidUntil = remember { mutableStateOf(false) },
    )
}
