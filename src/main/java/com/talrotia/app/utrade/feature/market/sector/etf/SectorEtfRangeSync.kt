package com.talrotia.app.utrade.feature.market.sector.etf

import androidx.compose.runtime.snapshotFlow

import com.talrotia.app.utrade.util.rangeOfDisplayedItems

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Tracks the displayed items of the list and reports the active data range
 * to the ViewModel.
 */
internal class SectorEtfRangeSync(
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val viewModel: MarketSectorEtfLipViewModelBase
) {
    /**
     * Bridges scroll changes to the ViewModel's active data range (normalized
     * by [com.talrotia.app.utrade.util.expandWithinBoundary]) by collecting layout
     * visibility changes from the list state.
     */
    @OptIn(kotlinx.coroutines.FlowPreview::class)
    suspend fun collectRanges() {
        // Mapping runs before debounce, so stock codes are read on every scroll change. Only an
        // expanded range that stays unchanged for 200 ms, and differs from the last one sent,
        // reaches the ViewModel.
        snapshotFlow { listState.rangeOfDisplayedItems() }
            .let { SectorEtfRangeMapFlow(it, viewModel) }
            .debounce(200L)
            .distinctUntilChanged()
            .collect(SectorEtfRangeCollector(viewModel))
    }
}
