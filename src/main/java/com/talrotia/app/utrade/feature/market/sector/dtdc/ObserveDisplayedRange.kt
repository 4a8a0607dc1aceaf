/*
 * Keeps the view model's activeDataRange in step with the rows the list shows. Each scroll-driven
 * change to the displayed range is widened, debounced for 200 ms and written only when it differs
 * from the last value.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.talrotia.app.utrade.util.expandWithinBoundary
import com.talrotia.app.utrade.util.rangeOfDisplayedItems
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Never returns on its own because a snapshotFlow does not complete, so it runs until its
 * coroutine is cancelled. stockCodes is read in map rather than inside snapshotFlow, so a change
 * to stockCodes alone triggers no new emission.
 */
suspend fun observeDisplayedRange(listState: LazyListState, viewModel: MarketSectorDcmDtdcViewModelBase) {
    // Widen the visible rows by 20 on each side, clamped to the stock list
    snapshotFlow { listState.rangeOfDisplayedItems() }
        .map { it.expandWithinBoundary(20, viewModel.stockCodes.value.indices) }
        .debounce(200)
        .also {
            it.distinctUntilChanged().collect {
                // For example, visible rows 50..60 with 100 stock codes become 30..80.
                viewModel.activeDataRange.value = it
            }
        }
}
