/*
 * Draws the ranking table's header row from the shared table composer as a lazy list item.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

@Composable
internal fun LazyItemScope.MarketTop20StickyHeader(
    tableComposer: DataTableComposer<StockDataNew>,
) {
    tableComposer.HeaderRow()
}
