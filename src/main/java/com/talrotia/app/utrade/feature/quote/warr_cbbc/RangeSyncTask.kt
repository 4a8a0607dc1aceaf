/*
 * Watches which lazy-list rows are displayed and pushes the widened range to the view model.
 * snapshotFlow never completes, so collectRanges keeps suspending until its coroutine is
 * cancelled.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

import com.talrotia.app.utrade.util.rangeOfDisplayedItems

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

internal class RangeSyncTask(
    private val listState: LazyListState,
    private val viewModel: QuoteWarrantCbbcViewModel
) {
    // Pushes the (expanded) range of visible rows to the view model once scrolling settles.
    @OptIn(FlowPreview::class)
    suspend fun collectRanges() {
        // Widening runs before the debounce, and distinctUntilChanged then drops a settled range
        // equal to the last one sent.
        RangeMapFlow(snapshotFlow { listState.rangeOfDisplayedItems() }, viewModel)
            .debounce(200L)
            .distinctUntilChanged()
            .collect(ActiveRangeCollector(viewModel))
    }
}
