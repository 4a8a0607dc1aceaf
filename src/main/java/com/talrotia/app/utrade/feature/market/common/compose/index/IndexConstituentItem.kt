/*
 * Renders one constituent list row by handing the row index to the shared data table composer.
 */
package com.talrotia.app.utrade.feature.market.common.compose.index

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

@Composable
internal fun LazyItemScope.IndexConstituentItem(
    tableComposer: DataTableComposer<StockDataNew>,
    index: Int
) {
    tableComposer.ContentRow(index)
    // Drawn after the content row, so each item ends with its own divider.
    tableComposer.Divider()
}
