/*
 * Forwards only the ema field of each ChartSettings value to the wrapped collector.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.FlowCollector

class ChartSettingsEmaCollector(private val collector: FlowCollector<Ema>): FlowCollector<ChartSettings> {
    override suspend fun emit(value: ChartSettings) = collector.emit(value.ema)
}
