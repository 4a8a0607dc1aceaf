/*
 * Builds lazy-list item content that draws the header row of the index table.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

/**
 * Unlike MarketContentRowSlot, no row index is captured; the composer alone supplies the header.
 */
internal fun MarketIndicesHeaderRowSlot(
    tableComposer: DataTableComposer<IndexListData>,
): @Composable LazyItemScope.() -> Unit = {
    tableComposer.HeaderRow()
}
