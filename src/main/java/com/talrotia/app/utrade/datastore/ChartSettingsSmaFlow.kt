/*
 * Exposes a ChartSettings flow as a flow of its sma values; each collect call collects upstream
 * again.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChartSettingsSmaFlow(
    private val upstream: Flow<ChartSettings>,
): Flow<Sma> {
    override suspend fun collect(
        collector: FlowCollector<Sma>,
    ) = upstream.collect(ChartSettingsSmaCollector(collector))
}
