package com.talrotia.app.utrade.feature.trade.place_order.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.talrotia.app.utrade.feature.trade.data.TradeOrderCondition
import com.talrotia.app.utrade.feature.trade.data.TradeUsOrderType

/**
 * Same controlled-state pattern: quantity, price and stop price are remembered and written back by
 * their callbacks, with stop price starting at NaN. Price step here is always 1.0, whatever the
 * arguments. Confirm, cancel and date callbacks do nothing.
 */
val PlaceOrderUsFormLambda1: @Composable () -> Unit = {
    val quantity = remember { mutableStateOf(0) }
    val price = remember { mutableStateOf(0.0) }
    val stopPrice = remember { mutableStateOf(Double.NaN) }
    PlaceOrderUsForm(
        priceStep = remember { { isInit, req -> 1.0 } },
        orderType = TradeUsOrderType.Limit,
        onCancel = remember { {} },
        orderCondition = TradeOrderCondition.NOW,
        onConfirm = remember { {} },
        quantity = quantity.value,
        onQuantityChange = remember { { quantity.value = it } },
        quantityStep = 100,
        price = price.value,
        onPriceChange = remember { { price.value = it } },
        currency = "HKD",
        stopPrice = stopPrice.value,
        onStopPriceChange = remember { { stopPrice.value = it } },
        effectiveDate = "08/08/2024",
        onEffectiveDateChange = remember { {  } },
        isDateDd = remember { mutableStateOf(false) },
    )
}
