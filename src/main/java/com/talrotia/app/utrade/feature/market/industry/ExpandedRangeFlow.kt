/*
 * Exposes the displayed-range flow as a Flow<IntRange?>: each collect starts a new collection of
 * the source and wraps the caller's collector in an ExpandedRangeCollector.
 */
package com.talrotia.app.utrade.feature.market.industry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// SAM implementation for collectActiveRanges
internal class ExpandedRangeFlow(
    private val displayedRanges: Flow<IntRange>,
    private val onExpandWithinBoundary: () -> IntRange?,
) : Flow<IntRange?> {
    override suspend fun collect(collector: FlowCollector<IntRange?>) {
        displayedRanges.collect(
            ExpandedRangeCollector(collector, onExpandWithinBoundary)
        )
    }
}
