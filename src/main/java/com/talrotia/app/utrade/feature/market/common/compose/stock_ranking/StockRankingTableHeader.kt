/*
 * Composes the stock table's header row as one lazy-list item by delegating to the
 * DataTableComposer it is given.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

internal class StockRankingTableHeader(
    private val tableComposer: DataTableComposer<StockDataNew>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        tableComposer.HeaderRow()
    }
}
