/*
 * Turns list scrolling into range reports: displayed indices from a snapshot flow pass through
 * ExpandedRangeFlow, debounce and distinctUntilChanged before PostActiveRangeCollector.
 */
package com.talrotia.app.utrade.feature.market.industry

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.talrotia.app.utrade.util.rangeOfDisplayedItems
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

// Reports the displayed item range, expanded within the boundary, once it settles
internal suspend fun collectActiveRanges(
            listState: LazyListState,
            onExpandWithinBoundary: () -> IntRange?,
            postActiveDataRange: (IntRange?) -> Unit,
        ) {
            // snapshotFlow never completes, so this function suspends until its coroutine is
            // cancelled.
            val displayedRanges =
                snapshotFlow { listState.rangeOfDisplayedItems() }
            val expandedRanges = ExpandedRangeFlow(displayedRanges, onExpandWithinBoundary)
            // A value must hold for 200 ms to pass, and an equal repeat after it, null included,
            // is dropped.
            expandedRanges.debounce(200)
                .distinctUntilChanged()
                .collect(PostActiveRangeCollector(postActiveDataRange))
        }
