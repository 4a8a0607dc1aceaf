/*
 * Renders the data table's column header row as a list item, for use as a sticky header above
 * constituent rows.
 */
package com.talrotia.app.utrade.feature.market.common.compose.index

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

@Composable
internal fun LazyItemScope.IndexConstituentStickyHeader(
    tableComposer: DataTableComposer<StockDataNew>
) {
    tableComposer.HeaderRow()
}
