/*
 * Exposes marketHomeHkMarketAnalysisExpanded as a Boolean flow, emitting once per upstream
 * PersistentUiState; collecting it again also collects upstream again.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarketHomeHkMarketAnalysisExpandedFlow(
        private val upstream: Flow<PersistentUiState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MarketHomeHkMarketAnalysisExpandedCollector(collector))
    }
}
