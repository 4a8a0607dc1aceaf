/*
 * Renders the header row of an interval gainer table as a lazy list item. The shared table
 * composer supplies the column layout and the labels.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

// region Header
@Composable
internal fun LazyItemScope.MarketTop20IntervalGainerHeader(
    tableComposer: DataTableComposer<IntervalGainerData>
) {
    tableComposer.HeaderRow()
}
// endregion
