package com.talrotia.app.utrade.feature.market.shsz

import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

/**
 * StockRankingTableRow is the table row item of the stock ranking table.
 */
@Composable internal fun StockRankingTableRow(
    tableComposer: DataTableComposer<StockDataNew>,
    index: Int,
) {
    // Every row, the last one included, is followed by a divider.
    tableComposer.ContentRow(index)
    tableComposer.Divider()
}
