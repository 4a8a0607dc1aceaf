/*
 * Renders one labelled row showing the order side as uppercased text, tinted to match buy or sell.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
internal fun ModifyBuySellRow(buySell: String) {
    DataRow(
        modifier = Modifier.padding(top = 8.dp),
        label = SR.strings.trade_place_order_confirmation_buy_sell(),
        value = when (buySell) {
            "B" -> SR.strings.trade_place_order_confirmation_buy()
            "S" -> SR.strings.trade_place_order_confirmation_sell()
            else -> "---"
        }.uppercase(),
        color = when {
            // "B" takes the up colour and "S" the down colour; any other code, null-free but
            // unknown, shows "---" in the primary text colour, matching the value branch above.
            buySell == "B" -> SR.colors.text_up()
            buySell == "S" -> SR.colors.text_down()
            else -> SR.colors.text_primary()
        }
    )
}
