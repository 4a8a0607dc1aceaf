/*
 * Suspend transform that rebuilds the current PersistentUiState with
 * marketHomeHkMarketAnalysisExpanded set to isExpanded, leaving every other field as toBuilder
 * copied it, without mutating the input.
 */
package com.talrotia.app.utrade.datastore

class SetIsMarketHomeHkMarketAnalysisExpanded(private val isExpanded: Boolean) : suspend (PersistentUiState) -> PersistentUiState {

    override suspend operator fun invoke(currentPersistentUiState: PersistentUiState): PersistentUiState {
        return currentPersistentUiState.toBuilder().setMarketHomeHkMarketAnalysisExpanded(isExpanded).build()
    }
}
