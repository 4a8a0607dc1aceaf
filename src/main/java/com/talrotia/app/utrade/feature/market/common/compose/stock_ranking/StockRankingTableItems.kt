/*
 * Composes one stock table row for a given index, followed by a divider, both through the
 * DataTableComposer it is given.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

internal class StockRankingTableItems(
    private val tableComposer: DataTableComposer<StockDataNew>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The divider is emitted after the row so that it appears below it.
        tableComposer.ContentRow(index)
        tableComposer.Divider()
    }
}
