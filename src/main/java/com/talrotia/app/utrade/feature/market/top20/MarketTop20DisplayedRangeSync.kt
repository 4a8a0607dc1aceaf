/*
 * Keeps the view model's active data range in step with the rows visible in a lazy list. Visible
 * ranges are read through a snapshot flow, widened by the expanded-range flow, then debounced and
 * deduplicated. The active-range collector stores the result, and collection runs until the
 * calling coroutine is cancelled.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.talrotia.app.utrade.util.rangeOfDisplayedItems
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun MarketTop20DisplayedRangeSync(
    listState: LazyListState,
    viewModel: MarketTop20StockBaseViewModel,
) {
    viewModel.watchDisplayedRange(listState)
}

private suspend fun MarketTop20StockBaseViewModel.watchDisplayedRange(listState: LazyListState) {
    val displayedRangeFlow = snapshotFlow { listState.rangeOfDisplayedItems() }
    // Because of the debounce, only a range held for 200 ms during scrolling is stored.
    MarketTop20ExpandedRangeFlow(
        source = displayedRangeFlow,
        viewModel = this,
    ).debounce(200L)
        .distinctUntilChanged()
        .collect(
            MarketTop20ActiveRangeCollector(
                viewModel = this,
            )
        )
}
