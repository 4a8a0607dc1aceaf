package com.talrotia.app.utrade.feature.market.sector.etf

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * [LazyItemScope] content for a single data row in the ETF [androidx.compose.foundation.lazy.LazyColumn].
 */
internal class SectorEtfContentRow(
    private val tableComposer: com.talrotia.app.utrade.compose.data_table.DataTableComposer<com.talrotia.app.shared.dclb.model.StockDataNew>,
    private val index: Int
) {
    @Composable
    fun LazyItemScope.Content() {
        // The index addresses the composer's rows, and a divider is drawn after every row, the
        // last included.
        tableComposer.ContentRow(index)
        tableComposer.Divider()
    }
}
