/*
 * Renders the commodities table header as a lazy list item, leaving all drawing to the shared
 * table composer's HeaderRow.
 */
package com.talrotia.app.utrade.feature.market.global

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.compose.data_table.DataTableComposer

internal class MarketHeaderRowContent(
    private val tableComposer: DataTableComposer<MarketCommoditiesData>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        tableComposer.HeaderRow()
    }
}
