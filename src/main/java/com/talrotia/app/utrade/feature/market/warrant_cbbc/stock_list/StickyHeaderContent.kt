/*
 * Lazy-list item body that draws only the table composer's header row, with no divider, unlike
 * ItemRowContent.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

class StickyHeaderContent(
    private val tableComposer: DataTableComposer<QuoteWarrantCbbcData>,
) {
    /**
     * Defined on LazyItemScope so it can be called inside an item lambda; the scope itself goes
     * unused.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        this@StickyHeaderContent.tableComposer.HeaderRow()
    }
}
