/*
 * Renders one commodities table row as a lazy list item. The composer draws the content for the
 * stored index, then a divider directly below it.
 */
package com.talrotia.app.utrade.feature.market.global

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.compose.data_table.DataTableComposer

internal class MarketItemRowContent(
    private val tableComposer: DataTableComposer<MarketCommoditiesData>,
    private val index: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        tableComposer.ContentRow(index = index)
        tableComposer.Divider()
    }
}
