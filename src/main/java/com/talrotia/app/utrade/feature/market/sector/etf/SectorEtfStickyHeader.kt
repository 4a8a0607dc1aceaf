package com.talrotia.app.utrade.feature.market.sector.etf

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * [LazyItemScope] content for the pinned header row inside the ETF [androidx.compose.foundation.lazy.LazyColumn].
 */
internal class SectorEtfStickyHeader(
    private val tableComposer: com.talrotia.app.utrade.compose.data_table.DataTableComposer<com.talrotia.app.shared.dclb.model.StockDataNew>
) {
    /**
     * Being a LazyItemScope extension, this can only be called inside a list item or header
     * lambda.
     */
    @Composable
    fun LazyItemScope.Content() {
        tableComposer.HeaderRow()
    }
}
