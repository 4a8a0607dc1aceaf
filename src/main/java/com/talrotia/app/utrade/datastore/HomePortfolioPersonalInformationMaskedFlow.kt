/*
 * Exposes the homePortfolioPersonalInformationMasked flag as a Boolean flow; each collect starts
 * an upstream collection and maps every state through the collector.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomePortfolioPersonalInformationMaskedFlow(
        private val upstream: Flow<PersistentUiState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HomePortfolioPersonalInformationMaskedCollector(collector))
    }
}
