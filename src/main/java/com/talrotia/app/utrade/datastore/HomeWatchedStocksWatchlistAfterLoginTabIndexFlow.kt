/*
 * Maps a PersistentUiState flow to its homeWatchedStocksWatchlistAfterLoginTabIndex values, one
 * Int per upstream state with no deduplication; each collect subscribes upstream anew.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeWatchedStocksWatchlistAfterLoginTabIndexFlow(
        private val upstream: Flow<PersistentUiState>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(HomeWatchedStocksWatchlistAfterLoginTabIndexCollector(collector))
    }
}
