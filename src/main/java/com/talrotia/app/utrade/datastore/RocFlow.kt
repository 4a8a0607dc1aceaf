/*
 * Maps each ChartSettings from the wrapped flow to its roc value, keeping the same order and
 * letting repeated values through.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RocFlow(private val flow: Flow<ChartSettings>) : Flow<Roc> {
    override suspend fun collect(collector: FlowCollector<Roc>) = flow.collect {
        collector.emit(it.roc)
    }
}
