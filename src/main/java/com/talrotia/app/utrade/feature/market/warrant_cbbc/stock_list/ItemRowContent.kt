/*
 * Lazy-list item body that draws one table data row at the index fixed at construction, then a
 * divider.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

class ItemRowContent(
    private val tableComposer: DataTableComposer<QuoteWarrantCbbcData>,
    private val index: Int,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        this@ItemRowContent.tableComposer.ContentRow(
            index = this@ItemRowContent.index,
        )

        // Comes after the row, so every item ends with its own divider beneath its content.
        this@ItemRowContent.tableComposer.Divider()
    }
}
