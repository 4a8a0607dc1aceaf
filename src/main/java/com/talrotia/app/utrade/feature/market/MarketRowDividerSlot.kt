/*
 * Builds lazy-list item content that draws the table composer's divider as its own item.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

/**
 * Its body matches MarketTurnoverDividerSlot; both end in the same Divider call.
 */
internal fun MarketRowDividerSlot(
    tableComposer: DataTableComposer<IndexListData>,
): @Composable LazyItemScope.() -> Unit = {
    tableComposer.Divider()
}
