package com.talrotia.app.utrade.feature.market.shsz

import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

/**
 * StockRankingTableHeader is the sticky header row of the stock ranking table.
 */
@Composable internal fun StockRankingTableHeader(tableComposer: DataTableComposer<StockDataNew>,) {
    // Draws the column titles from the same composer that the rows use.
    tableComposer.HeaderRow()
}
