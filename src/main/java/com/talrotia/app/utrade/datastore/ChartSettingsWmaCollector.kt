/*
 * Forwards only the wma field of each ChartSettings value to the wrapped collector.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.FlowCollector

class ChartSettingsWmaCollector(private val collector: FlowCollector<Wma>): FlowCollector<ChartSettings> {
    override suspend fun emit(value: ChartSettings) = collector.emit(value.wma)
}
