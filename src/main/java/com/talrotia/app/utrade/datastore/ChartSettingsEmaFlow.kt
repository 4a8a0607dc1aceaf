/*
 * Exposes a ChartSettings flow as a flow of its ema values; each collect call collects upstream
 * again.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChartSettingsEmaFlow(
    private val upstream: Flow<ChartSettings>,
): Flow<Ema> {
    override suspend fun collect(
        collector: FlowCollector<Ema>,
    ) = upstream.collect(ChartSettingsEmaCollector(collector))
}
