/*
 * Turns a ChartSettings flow into a flow of its chart shape, with one emission for each upstream
 * settings value.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShapeFlow(private val flow: Flow<ChartSettings>) : Flow<ChartShape> {
    override suspend fun collect(collector: FlowCollector<ChartShape>) = flow.collect {
        collector.emit(it.shape)
    }
}
