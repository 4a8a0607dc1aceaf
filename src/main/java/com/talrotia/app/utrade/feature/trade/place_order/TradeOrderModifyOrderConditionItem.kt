/*
 * Shows the order's condition as one labelled row in a lazy list item, 8dp below the row above it.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class TradeOrderModifyOrderConditionItem(private val condition: String?) {
    @Composable
    fun LazyItemScope.Content() {
        // Both a null and an empty condition become "---". The account and exchange rows replace
        // only null.
        DataRow(
            Modifier.padding(top = 8.dp),
            SR.strings.trade_place_order_confirmation_condition(),
            condition?.takeIf { it.isNotEmpty() } ?: "---"
        )
    }
}
