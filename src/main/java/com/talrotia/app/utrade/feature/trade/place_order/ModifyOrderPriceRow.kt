/*
 * Wraps PriceInputRow with the order-price label and top padding, deriving whether the price can
 * be edited and which number format to use from the exchange and order type.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
internal fun ModifyOrderPriceRow(
    onChangePrice: (Boolean, Double) -> Double,
    orderPriceState: MutableState<Double>,
    focusManager: FocusManager,
    exchange: String?,
    orderType: String,
) {
    // US formatting applies only when the exchange equals "US" ignoring case, so "us" matches but
    // a null exchange gets the non-US format; enablement comes from isEnablePriceInput.
    PriceInputRow(
        modifier = Modifier.padding(top = 8.dp),
        onChangePrice = onChangePrice,
        label = SR.strings.trade_place_order_confirmation_order_price(),
        priceState = orderPriceState,
        focusManager = focusManager,
        isEnabled = isEnablePriceInput(exchange, orderType),
        isUsFormat = exchange?.equals("US", ignoreCase = true) == true
    )
}
