/*
 * Draws one table body item in a lazy list: the composer's content row for the given index, then a
 * divider beneath it.
 */
package com.talrotia.app.utrade.feature.market.global

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.compose.data_table.DataTableComposer

private class MarketForexItemContent(private val tableComposer: DataTableComposer<MarketForexData>, private val index: Int) {
    @Composable
    operator fun LazyItemScope.invoke() {
        tableComposer.ContentRow(index)
        tableComposer.Divider()
    }
}
