/*
 * Draws the stock row at index through the table composer and follows it with a divider, so every
 * item, the last one too, ends with a divider.
 */
package com.talrotia.app.utrade.feature.market.industry

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

// Inner function for items
@Composable
internal fun LazyItemScope.IndustryDetailItemRow(
    tableComposer: DataTableComposer<StockDataNew>,
    index: Int,
) {
    tableComposer.ContentRow(index)
    tableComposer.Divider()
}
