/*
 * Forwards each value's marketHomeHkMarketAnalysisExpanded flag downstream; any value that is not
 * a PersistentUiState makes the cast throw.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.FlowCollector

class MarketHomeHkMarketAnalysisExpandedCollector<T>(
        private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as PersistentUiState).marketHomeHkMarketAnalysisExpanded)
    }
}
