/*
 * Suspend transform that returns a copy of the current PersistentUiState via toBuilder with only
 * homeWatchedStocksWatchlistBeforeLoginTabIndex replaced by tabIndex; the input is not mutated and
 * the index is not range-checked.
 */
package com.talrotia.app.utrade.datastore

class SetHomeWatchedStocksWatchlistBeforeLoginTabIndex(private val tabIndex: Int) : suspend (PersistentUiState) -> PersistentUiState {

    override suspend operator fun invoke(currentPersistentUiState: PersistentUiState): PersistentUiState {
        return currentPersistentUiState.toBuilder()
            .setHomeWatchedStocksWatchlistBeforeLoginTabIndex(tabIndex)
            .build()
    }
}
