/*
 * Adapts a StcSlow collector so it accepts ChartSettings, passing on only the stcSlow part of each
 * value, so it can be handed to a ChartSettings flow's collect.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.FlowCollector

class StcSlowCollector(private val collector: FlowCollector<StcSlow>) : FlowCollector<ChartSettings> {
    override suspend fun emit(value: ChartSettings) {
        collector.emit(value.stcSlow)
    }
}
