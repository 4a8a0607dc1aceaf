/*
 * Suspend transform that returns a rebuilt PersistentUiState with homeWatchedStocksTabIndex
 * replaced by tabIndex; toBuilder keeps all other fields, and tabIndex is not range-checked.
 */
package com.talrotia.app.utrade.datastore

class SetHomeWatchedStocksTabIndex(private val tabIndex: Int) : suspend (PersistentUiState) -> PersistentUiState {

    override suspend operator fun invoke(currentPersistentUiState: PersistentUiState): PersistentUiState {
        return currentPersistentUiState.toBuilder()
            .setHomeWatchedStocksTabIndex(tabIndex)
            .build()
    }
}
