/*
 * Forwards each value's homeWatchedStocksTabIndex downstream as an Int; a value that is not a
 * PersistentUiState makes the cast throw.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.FlowCollector

class HomeWatchedStocksTabIndexCollector<T>(
        private val downstream: FlowCollector<Int>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as PersistentUiState).homeWatchedStocksTabIndex)
    }
}
