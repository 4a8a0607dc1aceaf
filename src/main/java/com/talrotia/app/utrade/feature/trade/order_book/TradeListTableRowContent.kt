/*
 * Draws the table row for the trade entry at index i. The execution price goes through the
 * caller-supplied formatValue, and the traded quantity goes through formatComma. Both cells share
 * the row height.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.talrotia.app.utrade.shared.api.gateway.trade.OrderDetailsResponseData
import com.talrotia.app.utrade.util.formatComma

internal class TradeListTableRowContent(
    private val items: List<OrderDetailsResponseData.TradeListEntry>,
    private val rowHeight: Dp,
    
    private val formatValue: (String?) -> String,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        val modifier = Modifier.height(rowHeight)
        val price = items[i]
        // exePrice may be null, so formatValue decides what a missing price shows.
        val pricevalue = formatValue(price.exePrice)
        // quantity is shown as a whole number
        val volume = price.tradeQty?.toDoubleOrNull()?.toInt()?.formatComma() ?: "---"

        // Trace for the volume: tradeQty "1500.75" parses to 1500.75 and truncates to 1500 before
        // formatComma, while a null or non-numeric quantity shows "---".
        TradeListTableRow(
            pricevalue,
            volume,
            modifier = modifier,
        )
    }
}
