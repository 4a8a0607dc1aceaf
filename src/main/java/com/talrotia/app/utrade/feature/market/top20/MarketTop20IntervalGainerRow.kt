/*
 * Renders one data row of the interval gainer table as a lazy list item, followed by a divider.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

// region Data row
@Composable
internal fun LazyItemScope.MarketTop20IntervalGainerRow(
    tableComposer: DataTableComposer<IntervalGainerData>,
    index: Int
) {
    // The index picks the row's item from the composer's data, and a divider is drawn after every
    // row, including the last.
    tableComposer.ContentRow(index)
    tableComposer.Divider()
}
// endregion
