/*
 * Narrows a ChartSettings flow to its dmi part, emitting once per upstream value, even when dmi is
 * unchanged.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DmiFlow(private val flow: Flow<ChartSettings>) : Flow<Dmi> {
    override suspend fun collect(collector: FlowCollector<Dmi>) = flow.collect {
        collector.emit(it.dmi)
    }
}
