/*
 * Forwards each value's homeWatchedStocksWatchlistBeforeLoginTabIndex downstream unchanged as an
 * Int; any value that is not a PersistentUiState makes the cast throw.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.FlowCollector

class HomeWatchedStocksWatchlistBeforeLoginTabIndexCollector<T>(
        private val downstream: FlowCollector<Int>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as PersistentUiState).homeWatchedStocksWatchlistBeforeLoginTabIndex)
    }
}
