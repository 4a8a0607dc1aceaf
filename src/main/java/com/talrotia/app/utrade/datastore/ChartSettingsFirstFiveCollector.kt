/*
 * For each ChartSettings value, emits a list of its first five indicators to the wrapped
 * collector.
 */
package com.talrotia.app.utrade.datastore

import com.google.protobuf.GeneratedMessageLite
import kotlinx.coroutines.flow.FlowCollector

class ChartSettingsFirstFiveCollector(
    private val collector: FlowCollector<List<GeneratedMessageLite<*, *>>>,
): FlowCollector<ChartSettings> {
    override suspend fun emit(value: ChartSettings) = value.run {
        // These five, in this order, are also the head of the all-indicators list.
        listOf(sma, wma, ema, bb, sar) as List<GeneratedMessageLite<*, *>>
    }.let { indicatorList ->
        collector.emit(indicatorList)
    }
}
