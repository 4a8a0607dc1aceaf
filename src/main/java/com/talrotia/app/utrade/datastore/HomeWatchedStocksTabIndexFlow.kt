/*
 * Turns a PersistentUiState flow into an Int flow of homeWatchedStocksTabIndex; each collect
 * starts a fresh upstream collection.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeWatchedStocksTabIndexFlow(
        private val upstream: Flow<PersistentUiState>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(HomeWatchedStocksTabIndexCollector(collector))
    }
}
