/*
 * Maps each ChartSettings value to a list of all fifteen indicator messages and emits it to the
 * wrapped collector, once per upstream value.
 */
package com.talrotia.app.utrade.datastore

import com.google.protobuf.GeneratedMessageLite
import kotlinx.coroutines.flow.FlowCollector

class ChartSettingsAllIndicatorsCollector(
    private val collector: FlowCollector<List<GeneratedMessageLite<*, *>>>,
) : FlowCollector<ChartSettings> {
    override suspend fun emit(value: ChartSettings) = value.run {
        // The order is fixed: the first five match the FirstFive list and the last ten match the
        // LastTen list.
        listOf(
            sma, wma, ema, bb, sar, macd,
            obv, vol, willPr, rsi, dmi,
            kdj, roc, stcFast, stcSlow,
        ) as List<GeneratedMessageLite<*, *>>
    }.let { indicators ->
        collector.emit(indicators)
    }
}
