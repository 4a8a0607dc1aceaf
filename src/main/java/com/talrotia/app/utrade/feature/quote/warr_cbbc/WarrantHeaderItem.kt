/*
 * Draws the warrant table's header row as a lazy-list item, leaving all of the work to the given
 * DataTableComposer's HeaderRow.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

internal class WarrantHeaderItem(
    private val tableComposer: DataTableComposer<QuoteWarrantCbbcData>
) {
    @Composable
    fun LazyItemScope.Content() =
        tableComposer.HeaderRow()
}
