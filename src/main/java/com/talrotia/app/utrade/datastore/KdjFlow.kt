/*
 * Narrows a ChartSettings flow to its kdj part, starting a new collection of the wrapped flow on
 * every collect.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KdjFlow(private val flow: Flow<ChartSettings>) : Flow<Kdj> {
    override suspend fun collect(collector: FlowCollector<Kdj>) = flow.collect {
        collector.emit(it.kdj)
    }
}
