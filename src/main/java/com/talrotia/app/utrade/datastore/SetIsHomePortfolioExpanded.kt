/*
 * Suspend transform that rebuilds the current PersistentUiState with homePortfolioExpanded set to
 * the given flag, leaving every other field as toBuilder copied it.
 */
package com.talrotia.app.utrade.datastore

class SetIsHomePortfolioExpanded(private val expanded: Boolean) : suspend (PersistentUiState) -> PersistentUiState {

    override suspend operator fun invoke(currentPersistentUiState: PersistentUiState): PersistentUiState {
        return currentPersistentUiState.toBuilder().setHomePortfolioExpanded(expanded).build()
    }
}
