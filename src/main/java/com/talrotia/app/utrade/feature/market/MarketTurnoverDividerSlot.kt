/*
 * Builds lazy-list item content that draws the given index-table composer's divider.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

/**
 * Its body matches MarketRowDividerSlot, so the divider's look comes only from the composer.
 */
internal fun MarketTurnoverDividerSlot(
    tableComposer: DataTableComposer<IndexListData>,
): @Composable LazyItemScope.() -> Unit = {
    tableComposer.Divider()
}
