/*
 * Adapts a ChartSettings flow into a flow of five-indicator lists, routing each upstream value
 * through ChartSettingsFirstFiveCollector on every collect call.
 */
package com.talrotia.app.utrade.datastore

import com.google.protobuf.GeneratedMessageLite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChartSettingsFirstFiveFlow(
    private val upstream: Flow<ChartSettings>,
): Flow<List<GeneratedMessageLite<*, *>>> {
    override suspend fun collect(
        collector: FlowCollector<List<GeneratedMessageLite<*, *>>>,
    ) = upstream.collect(ChartSettingsFirstFiveCollector(collector))
}
