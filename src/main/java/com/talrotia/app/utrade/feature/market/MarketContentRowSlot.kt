/*
 * Builds lazy-list item content that draws one body row of the index table.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

/**
 * rowIndex is captured here, but ContentRow runs only once the item composes.
 */
internal fun MarketContentRowSlot(
    tableComposer: DataTableComposer<IndexListData>,
    rowIndex: Int,
): @Composable LazyItemScope.() -> Unit = {
    tableComposer.ContentRow(rowIndex)
}
