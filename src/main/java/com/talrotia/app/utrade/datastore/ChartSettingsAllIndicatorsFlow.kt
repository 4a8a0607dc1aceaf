/*
 * Adapts a ChartSettings flow into a flow of full indicator lists; each collect call starts a
 * fresh upstream collection through ChartSettingsAllIndicatorsCollector.
 */
package com.talrotia.app.utrade.datastore

import com.google.protobuf.GeneratedMessageLite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChartSettingsAllIndicatorsFlow(
    private val upstream: Flow<ChartSettings>,
) : Flow<List<GeneratedMessageLite<*, *>>> {
    override suspend fun collect(
        collector: FlowCollector<List<GeneratedMessageLite<*, *>>>,
    ) = upstream.collect(ChartSettingsAllIndicatorsCollector(collector))
}
