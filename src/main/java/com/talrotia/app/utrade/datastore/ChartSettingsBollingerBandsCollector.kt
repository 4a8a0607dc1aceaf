/*
 * Forwards only the Bollinger Bands field of each ChartSettings it receives to the wrapped Bb
 * collector.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.FlowCollector

class ChartSettingsBollingerBandsCollector(
    private val collector: FlowCollector<Bb>
) : FlowCollector<ChartSettings> {

    override suspend fun emit(value: ChartSettings) {
        collector.emit(value.bb)
    }
}
