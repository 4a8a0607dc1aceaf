/*
 * Draws one data row of the warrant table by delegating to the shared DataTableComposer at a fixed
 * index.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

internal class WarrantContentItem(
    private val tableComposer: DataTableComposer<QuoteWarrantCbbcData>,
    private val index: Int
) {
    @Composable
    fun LazyItemScope.Content() {
        // The row is drawn first and the divider after it, so a divider follows every row.
        tableComposer.ContentRow(index)
        tableComposer.Divider()
    }
}
