/*
 * Emits the rsi part of each ChartSettings from the wrapped flow, and errors or cancellation from
 * that flow reach the caller unchanged.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RsiFlow(private val flow: Flow<ChartSettings>) : Flow<Rsi> {
    override suspend fun collect(collector: FlowCollector<Rsi>) = flow.collect {
        collector.emit(it.rsi)
    }
}
