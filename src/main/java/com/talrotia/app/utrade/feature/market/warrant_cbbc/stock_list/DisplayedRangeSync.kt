/*
 * Turns list scrolling into the view model's active data range. snapshotFlow re-reads
 * rangeOfDisplayedItems when the list state changes, ExpandedRangeFlow widens each range, and
 * ActiveDataRangeCollector stores the result.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

import com.talrotia.app.utrade.util.rangeOfDisplayedItems

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class DisplayedRangeSync(
    private val listState: LazyListState,
    private val viewModel: MarketWarrantCbbcStockListViewModel,
) {
    /**
     * Waits for a 200 ms pause before publishing, so fast scrolling sets only the range where the
     * list settles, and distinctUntilChanged skips repeats; it never returns by itself and runs
     * until its coroutine is cancelled.
     */
    suspend fun collectDisplayedRanges() {
        snapshotFlow {
            listState.rangeOfDisplayedItems()
        }.let {
            ExpandedRangeFlow(
                upstream = it,
                viewModel = this.viewModel
            )
        }.debounce(
            timeoutMillis = 200,
        ).distinctUntilChanged().collect(
            ActiveDataRangeCollector(
                viewModel = this.viewModel
            )
        )
    }
}
