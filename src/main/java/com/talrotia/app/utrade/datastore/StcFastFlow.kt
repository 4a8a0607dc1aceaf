/*
 * Emits the stcFast part of each ChartSettings, and the wrapped flow waits on each emit until the
 * downstream collector returns.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StcFastFlow(private val flow: Flow<ChartSettings>) : Flow<StcFast> {
    override suspend fun collect(collector: FlowCollector<StcFast>) = flow.collect {
        collector.emit(it.stcFast)
    }
}
