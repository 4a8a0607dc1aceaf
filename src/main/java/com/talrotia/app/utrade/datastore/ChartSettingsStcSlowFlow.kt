/*
 * Exposes a ChartSettings flow as a flow of StcSlow values by collecting upstream through a
 * StcSlowCollector that wraps the downstream collector.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChartSettingsStcSlowFlow(
    private val upstream: Flow<ChartSettings>,
): Flow<StcSlow> {
    override suspend fun collect(
        collector: FlowCollector<StcSlow>
    ) = upstream.collect(StcSlowCollector(collector))
}
