/*
 * Shows an always-enabled quantity input row that edits the caller's nullable quantity state in
 * place.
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
internal fun ModifyOrderQuantityRow(
    orderQuantityState: MutableState<Int?>,
    boardLot: String?,
    focusManager: FocusManager,
) {
    // The board lot string becomes the lot size; a null or non-numeric value such as "100a" falls
    // back to a lot size of 1.
    QuantityInputRow(
        modifier = Modifier.padding(top = 8.dp),
        label = SR.strings.trade_place_order_confirmation_order_quantity(),
        quantityState = orderQuantityState,
        lotSize = boardLot?.toIntOrNull() ?: 1,
        focusManager = focusManager,
        isEnabled = true,
    )
}
