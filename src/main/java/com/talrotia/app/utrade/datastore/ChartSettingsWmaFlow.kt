/*
 * Exposes a ChartSettings flow as a flow of its wma values; each collect call collects upstream
 * again.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChartSettingsWmaFlow(
    private val upstream: Flow<ChartSettings>,
): Flow<Wma> {
    override suspend fun collect(
        collector: FlowCollector<Wma>,
    ) = upstream.collect(ChartSettingsWmaCollector(collector))
}
