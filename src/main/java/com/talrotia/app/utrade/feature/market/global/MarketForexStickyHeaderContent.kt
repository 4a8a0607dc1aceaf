/*
 * Draws the table's header row inside a lazy list item by handing off to the composer, keeping no
 * state of its own.
 */
package com.talrotia.app.utrade.feature.market.global

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.compose.data_table.DataTableComposer

private class MarketForexStickyHeaderContent(private val tableComposer: DataTableComposer<MarketForexData>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        tableComposer.HeaderRow()
    }
}
