/*
 * Shows a quantity input row labelled with the order-price confirmation string, with editing
 * enabled. The quantity starts at 400, and 400 is also passed as the lot size.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
internal fun ConfirmOrderPriceQuantityRow() {
    val orderPriceTitle: String = SR.strings.trade_place_order_confirmation_order_price()
    // remember keeps this state across recompositions, so a value the row writes is not reset to
    // 400. The type allows null as well as a number.
    val quantity: MutableState<Int?> = remember { mutableStateOf(400) }
    val minQuantity: Int = 400
    // The focus manager is read from the current composition and handed to the row.
    val focusManager = LocalFocusManager.current
    QuantityInputRow(
        label = orderPriceTitle,
        quantityState = quantity,
        lotSize = minQuantity,
        focusManager = focusManager,
        isEnabled = true
    )
}
