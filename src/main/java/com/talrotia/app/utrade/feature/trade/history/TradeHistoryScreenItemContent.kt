/*
 * Draws one row of the trade history list: the record at index i, then a full-width 1 dp divider
 * in the primary border color. Only the index chooses the data, and the lazy item scope is never
 * read.
 */
package com.talrotia.app.utrade.feature.trade.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.dclb.model.TradeHistoryData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class TradeHistoryScreenItemContent(private val items: List<TradeHistoryData>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        val data = items[i]
        TradeHistoryItem(data = data)
        // Every record is followed by a divider, including the last one in the list.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = SR.colors.border_primary(),
        )
    }
}
