/*
 * Forwards only the sma field of each ChartSettings value to the wrapped collector.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.FlowCollector

class ChartSettingsSmaCollector(private val collector: FlowCollector<Sma>): FlowCollector<ChartSettings> {
    override suspend fun emit(value: ChartSettings) = collector.emit(value.sma)
}
