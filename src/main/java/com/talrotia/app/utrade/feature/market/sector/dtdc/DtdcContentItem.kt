/*
 * Renders one dtdc table item by having the table composer draw the content row for the given
 * index.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.MarketDtdcDataWrapper
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

@Composable
fun LazyItemScope.DtdcContentItem(tableComposer: DataTableComposer<MarketDtdcDataWrapper>, itemIndex: Int) {
    tableComposer.ContentRow(itemIndex)
    // The Divider comes after the row, so every item ends with its own separator.
    tableComposer.Divider()
}
