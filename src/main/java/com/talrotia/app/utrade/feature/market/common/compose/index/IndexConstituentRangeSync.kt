/*
 * Watches which list rows are displayed and writes a padded index range into the tab model.
 */
package com.talrotia.app.utrade.feature.market.common.compose.index

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.talrotia.app.utrade.feature.market.MarketIndexConstituentHkViewModel
import com.talrotia.app.utrade.util.expandWithinBoundary
import com.talrotia.app.utrade.util.rangeOfDisplayedItems
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// Keeps the tab's active data range in step with the visible rows, padded by 20 items on each side.
internal suspend fun indexConstituentRangeSync(
    listState: LazyListState,
    tabModel: MarketIndexConstituentHkViewModel.TabModel
) {
    // Recomputed whenever scrolling changes the displayed rows; debounce keeps only a range held
    // for 200 ms, and distinctUntilChanged skips repeats.
    snapshotFlow { listState.rangeOfDisplayedItems() }
        .map { range ->
            val totalCount = tabModel.stockCodes.value.successData?.size
            // Yields null until the code list loads; padding is limited to valid indices 0 until
            // count.
            totalCount?.let { count -> range.expandWithinBoundary(20, 0 until count) }
        }
        .debounce(timeoutMillis = 200L)
        .distinctUntilChanged()
        .collect { range -> tabModel.activeDataRange.value = range }
}
