/*
 * Maps each displayed range to its expansion within the boundary current at that moment, and
 * passes null downstream whenever there is no boundary.
 */
package com.talrotia.app.utrade.feature.market.industry

import com.talrotia.app.utrade.util.expandWithinBoundary
import kotlinx.coroutines.flow.FlowCollector

// SAM implementation for collectActiveRanges
internal class ExpandedRangeCollector(
    private val downstream: FlowCollector<IntRange?>,
    private val onExpandWithinBoundary: () -> IntRange?,
) : FlowCollector<IntRange> {
    override suspend fun emit(value: IntRange) {
        // The boundary is fetched on each emission, so a new boundary applies from the next range.
        val expandWithinBoundary = onExpandWithinBoundary()
        // Without a boundary no range is reported
        downstream.emit(expandWithinBoundary?.let { value.expandWithinBoundary(20, it) })
    }
}
