package com.talrotia.app.utrade.feature.trade.place_order.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.talrotia.app.utrade.feature.trade.data.TradeHkOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeOrderCondition

/**
 * Each value the form edits lives in remembered state that its change callback updates. The
 * callbacks are also remembered, so the same instance survives recomposition. Stop-limit price and
 * trigger start as NaN, not 0.0. Price step ignores both arguments and is always 0.01. Confirm,
 * cancel and date changes do nothing.
 */
val PlaceOrderHkFormLambda1: @Composable () -> Unit = {
    val quantity = remember { mutableStateOf(0) }
    val price = remember { mutableStateOf(0.0) }
    val stopLimitPrice = remember { mutableStateOf(Double.NaN) }
    val stopLimitTrigger = remember { mutableStateOf(Double.NaN) }
    PlaceOrderHkForm(
        priceStep = remember { { isInit, req -> 0.01 } },
        orderType = TradeHkOrderType.EnhancedLimit,
        onCancel = remember { {} },
        orderCondition = TradeOrderCondition.NOW,
        onConfirm = remember { {} },
        quantity = quantity.value,
        onQuantityChange = remember { { quantity.value = it } },
        balanceQty = "0",
        quantityStep = 100,
        price = price.value,
        onPriceChange =   remember { { price.value = it } },
        currency = "HKD",
        stopLimitPrice = stopLimitPrice.value,
        onStopLimitPriceChange = remember { { stopLimitPrice.value =it } },
        stopLimitTrigger = stopLimitTrigger.value,
        onStopLimitTriggerChange = remember { { stopLimitTrigger.value =it } },
        effectiveDate = "08/08/2024",
        onEffectiveDateChange = remember { {  } },
        isDateDd = remember { mutableStateOf(false) },
    )
}
