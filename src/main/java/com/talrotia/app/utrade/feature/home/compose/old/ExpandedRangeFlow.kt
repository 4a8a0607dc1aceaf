/*
 * Maps each range from the upstream flow through expandWithinBoundary, bounded by the data list's
 * indices, and emits the results downstream in the same order.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import com.talrotia.app.utrade.util.expandWithinBoundary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.ranges.IntRange

class ExpandedRangeFlow(
    private val upstream: Flow<IntRange>,
    private val dataList: List<*>
) : Flow<IntRange> {
    override suspend fun collect(collector: FlowCollector<IntRange>) {
        // Widen each visible range by 20 rows, kept within the list's indices
        (upstream.collect {
            // dataList.indices is read on every emission, so the boundary follows the list's size
            // at that moment.
            val transformed = it.expandWithinBoundary(20, dataList.indices)
            collector.emit(transformed)
        })
    }
}
