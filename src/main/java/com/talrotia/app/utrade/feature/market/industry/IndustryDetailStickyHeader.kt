/*
 * Draws the table's column header row for use as the list's sticky header, using the same kind of
 * composer that the item rows take.
 */
package com.talrotia.app.utrade.feature.market.industry

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

// Inner function for stickyHeader
@Composable
internal fun LazyItemScope.IndustryDetailStickyHeader(tableComposer: DataTableComposer<StockDataNew>) {
    tableComposer.HeaderRow()
}
