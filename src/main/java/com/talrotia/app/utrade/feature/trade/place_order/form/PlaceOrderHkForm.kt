/*
 * Renders the Hong Kong order-entry form as a column of price, quantity, order type, condition and
 * optional valid-until rows, each padded 16dp horizontally and spaced 8dp apart. Every value
 * arrives as a parameter and every edit leaves through a callback, so the caller owns all form
 * state and recomposes with new values. Private helpers below turn the order type and condition
 * into which inputs are enabled or shown. Price stepping is handed back to the caller through
 * onChangePrice with an HK spread request.
 */
package com.talrotia.app.utrade.feature.trade.place_order.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.data.domain.trade.SpreadRequest
import com.talrotia.app.utrade.feature.trade.data.TradeHkOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeOrderCondition
import com.talrotia.app.utrade.feature.trade.place_order.form.row.OrderFormHkConditionRow
import com.talrotia.app.utrade.feature.trade.place_order.form.row.OrderFormOrderTypeRow
import com.talrotia.app.utrade.feature.trade.place_order.form.row.OrderFormPriceRow
import com.talrotia.app.utrade.feature.trade.place_order.form.row.OrderFormQuantityRow
import com.talrotia.app.utrade.feature.trade.place_order.form.row.OrderFormValidUntilRow

@Composable
fun PlaceOrderHkForm(
    modifier: Modifier = Modifier,
    onChangePrice: (Boolean, SpreadRequest) -> Double,
    orderType: TradeHkOrderType,
    onOrderTypeClick: () -> Unit,
    condition: TradeOrderCondition,
    onConditionClick: () -> Unit,

    orderQuantity: Int?,
    onOrderQuantityChanged: (Int?) -> Unit,
    stockCode: String?,
    quantity: Int?,
    price: Double?,
    onOrderPriceChanged: (Double?) -> Unit,
    priceText: String?,
    triggerPrice: Double?,
    onTriggerPriceChanged: (Double?) -> Unit,
    stopPrice: Double?,
    onStopPriceChanged: (Double?) -> Unit,
    validUntilText: String?,
    onValidUntilClick: () -> Unit,
    isEnableValidUntil: MutableState<Boolean>,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // One focus manager is shared by the price, quantity and condition rows so that they act
        // on the same focus.
        val focusManager = LocalFocusManager.current


        val isEnablePriceTextInput = isEnablePriceInput(orderType)
        // Arguments are positional, so their order must match OrderFormPriceRow's parameters. The
        // stepper lambda wraps the row's direction and current price with stockCode into an
        // HkSpreadRequest, and the row receives whatever Double onChangePrice returns as the
        // stepped price.
        OrderFormPriceRow(
            priceText,
            price,
            onOrderPriceChanged,
            { isIncrease, price ->
                onChangePrice(isIncrease, SpreadRequest.HkSpreadRequest(stockCode, price))
            },
            focusManager,
            false,
            Modifier.padding(horizontal = 16.dp),
            isEnablePriceTextInput
        )
        // The quantity parameter is passed as the lot size, while orderQuantity is the amount the
        // user has entered.
        OrderFormQuantityRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            lotSize = quantity,
            quantity = orderQuantity,
            onQuantityChanged = onOrderQuantityChanged,
            focusManager = focusManager,
        )

        OrderFormOrderTypeRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            orderType = stringResource(orderType.titleRes),
            onClick = onOrderTypeClick,
        )
        val conditionText = stringResource(condition.titleRes)
        // For example, UT enables only the trigger field, while OCO enables both the trigger and
        // the stop fields.
        val isEnableTriggerPriceTextInput = isEnableTriggerPriceTextInput(condition)
        val isEnableStopPrice = isEnableStopLimitTextInput(condition)
        OrderFormHkConditionRow(
            modifier = Modifier.padding(horizontal = 16.dp),

            onClick = onConditionClick,
            condition = conditionText,
            focusManager = focusManager,
            triggerEnabled = isEnableTriggerPriceTextInput,
            triggerPrice = triggerPrice,
            onTriggerPriceChanged = onTriggerPriceChanged,
            stopEnabled = isEnableStopPrice,
            stopPrice = stopPrice,
            onStopPriceChanged = onStopPriceChanged
        )
        if (isShowValidUntilRow(orderType, condition)) {
            OrderFormValidUntilRow(
                modifier = Modifier.padding(horizontal = 16.dp),
                onClick = onValidUntilClick,
                state = isEnableValidUntil,
                text = validUntilText
            )
        } else {
            // Resetting the shared state while the row is hidden means that any earlier
            // valid-until toggle is cleared once the order type or condition stops qualifying.
            // Nothing else in this form resets it.
            isEnableValidUntil.value = false
        }
    }
}

/**
 * Only AuctionMarket locks the price field; every other order type allows typing a price.
 */
private fun isEnablePriceInput(orderType: TradeHkOrderType) =
    orderType != TradeHkOrderType.AuctionMarket

private fun isEnableTriggerPriceTextInput(condition: TradeOrderCondition): Boolean {
    // This when has no else branch, so adding a TradeOrderCondition value forces a decision here
    // at compile time.
    return when (condition) {
        TradeOrderCondition.NOW, TradeOrderCondition.HOLD -> false
        TradeOrderCondition.UT, TradeOrderCondition.DT, TradeOrderCondition.STOP, TradeOrderCondition.OCO -> true
    }
}

private fun isEnableStopLimitTextInput(condition: TradeOrderCondition): Boolean {
    // Only OCO has a second stop price next to its trigger price.
    return condition == TradeOrderCondition.OCO
}

private fun isShowValidUntilRow(
    orderType: TradeHkOrderType,
    condition: TradeOrderCondition
): Boolean {
    val isOrderTypeLimitPrice = orderType == TradeHkOrderType.PriceLimit
    // For example, PriceLimit with NOW shows the row, while PriceLimit with OCO or AuctionMarket
    // with NOW hides it.
    return isOrderTypeLimitPrice && (condition == TradeOrderCondition.NOW || condition == TradeOrderCondition.STOP)
}

@Preview
@Composable
private fun _P_PlaceOrderHkForm() {
    // The preview wraps empty content in the theme, so it renders no form rows.
    UtradeTheme {
    }
}
