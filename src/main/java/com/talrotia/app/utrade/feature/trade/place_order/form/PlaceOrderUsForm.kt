/*
 * Lays out the US order-entry form as a column of price, quantity, order-type, condition and
 * valid-until rows, spaced 8dp apart with 16dp horizontal padding on each row. The caller owns
 * every value and callback. The form only decides which inputs are enabled from the order type and
 * condition, and adapts price-step requests into a US spread request. The valid-until row is shown
 * only for Limit orders, and its shared enabled flag is cleared whenever the row is hidden.
 */
package com.talrotia.app.utrade.feature.trade.place_order.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.data.domain.trade.SpreadRequest
import com.talrotia.app.utrade.feature.trade.data.TradeOrderCondition
import com.talrotia.app.utrade.feature.trade.data.TradeUsOrderType
import com.talrotia.app.utrade.feature.trade.place_order.form.row.OrderFormOrderTypeRow
import com.talrotia.app.utrade.feature.trade.place_order.form.row.OrderFormPriceRow
import com.talrotia.app.utrade.feature.trade.place_order.form.row.OrderFormQuantityRow
import com.talrotia.app.utrade.feature.trade.place_order.form.row.OrderFormUsConditionRow
import com.talrotia.app.utrade.feature.trade.place_order.form.row.OrderFormValidUntilRow

@Composable
fun PlaceOrderUsForm(
    modifier: Modifier = Modifier,
    onChangePrice: (isIncrement: Boolean, spreadRequest: SpreadRequest) -> Double,
    orderType: TradeUsOrderType,
    onOrderTypeClick: () -> Unit,
    condition: TradeOrderCondition,
    onConditionClick: () -> Unit,
    minQuantity: Int?,
    onOrderQuantityChanged: (Int?) -> Unit,
    quantity: Int?,
    price: Double?,
    onOrderPriceChanged: (Double?) -> Unit,
    priceText: String?,
    triggerPrice: Double?,
    onTriggerPriceChanged: (Double?) -> Unit,
    triggerPriceText: String?,
    onValidUntilClick: () -> Unit,
    isEnableValidUntil: MutableState<Boolean>,
) {
    // Read once from the composition and handed to the price, quantity and condition rows, so all
    // three move or clear focus through the same manager.
    val focusManager: FocusManager = LocalFocusManager.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {

        // Price typing is enabled only for Limit orders and is passed as the row's last positional
        // argument.
        val isEnablePriceTextInput = isEnablePriceTextInput(orderType)
        OrderFormPriceRow(
            priceText,
            price,
            onOrderPriceChanged,
            { isIncrement: Boolean, currentPrice: Double ->
                onChangePrice(isIncrement, SpreadRequest.UsSpreadRequest(currentPrice))
            },
            focusManager,
            true,
            Modifier.padding(horizontal = 16.dp),
            isEnablePriceTextInput
        )

        OrderFormQuantityRow(
            quantity,
            minQuantity,
            onOrderQuantityChanged,
            focusManager,
            Modifier.padding(horizontal = 16.dp)
        )

        OrderFormOrderTypeRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = onOrderTypeClick,
            orderType = stringResource(orderType.titleRes)
        )

        // The trigger price field is editable only when the condition is STOP. The condition row
        // still shows the trigger price for other conditions, with editing disabled.
        val isEnableTriggerPriceTextInput = isEnableTriggerPriceTextInput(condition)
        OrderFormUsConditionRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = onConditionClick,
            condition = stringResource(id = condition.titleRes),
            focusManager = focusManager,
            triggerEnabled = isEnableTriggerPriceTextInput,
            triggerPrice = triggerPrice,
            onTriggerPriceChanged = onTriggerPriceChanged
        )

        // The valid-until row uses the same Limit-only rule as price input, but it is kept in its
        // own function so the two rules can differ.
        val isShowValidUntilRow = isShowValidUntilRow(orderType)
        if (isShowValidUntilRow) {
            OrderFormValidUntilRow(
                modifier = Modifier.padding(horizontal = 16.dp),
                onClick = onValidUntilClick,
                state = isEnableValidUntil,
                text = triggerPriceText
            )
        }
        else {
            // This runs on every composition where the order type is not Limit. It forces the
            // caller's shared flag to false, so switching away from Limit cannot leave a hidden
            // valid-until setting enabled.
            isEnableValidUntil.value = false
        }
    }
}

private fun isEnablePriceTextInput(orderType: TradeUsOrderType): Boolean {
    return when(orderType) {
        TradeUsOrderType.Limit -> true
        else -> false
    }
}

/**
 * Any condition other than STOP, including ones added later, falls to the else branch and disables
 * trigger input.
 */
private fun isEnableTriggerPriceTextInput(condition: TradeOrderCondition): Boolean {
    return when(condition) {
        TradeOrderCondition.STOP -> true
        else -> false
    }
}

private fun isShowValidUntilRow(orderType: TradeUsOrderType): Boolean {
    return when(orderType) {
        TradeUsOrderType.Limit -> true
        else -> false
    }
}

@Preview
@Composable
private fun _P_PlaceOrderUsForm() {
    // The preview renders the theme with empty content, so no form rows appear in it.
    UtradeTheme {
    }
}
