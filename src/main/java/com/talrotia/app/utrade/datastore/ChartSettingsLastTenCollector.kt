/*
 * For each ChartSettings value, emits a list of the ten indicators from macd through stcSlow to
 * the wrapped collector.
 */
package com.talrotia.app.utrade.datastore

import com.google.protobuf.GeneratedMessageLite
import kotlinx.coroutines.flow.FlowCollector

class ChartSettingsLastTenCollector(
    private val collector: FlowCollector<List<GeneratedMessageLite<*, *>>>,
) : FlowCollector<ChartSettings> {
    override suspend fun emit(value: ChartSettings) = value.run {
        // These ten, in this order, are also the tail of the all-indicators list, after the first
        // five.
        listOf(
            macd,
            obv, vol, willPr, rsi, dmi,
            kdj, roc, stcFast, stcSlow,
        ) as List<GeneratedMessageLite<*, *>>
    }.let { last10IndicatorList ->
        collector.emit(last10IndicatorList)
    }
}
