/*
 * Suspend transform that rebuilds the current PersistentUiState with homeQuickLinksExpanded set to
 * the given flag, leaving every other field as toBuilder copied it.
 */
package com.talrotia.app.utrade.datastore

class SetIsHomeQuickLinksExpanded(private val expanded: Boolean) : suspend (PersistentUiState) -> PersistentUiState {

    override suspend operator fun invoke(currentPersistentUiState: PersistentUiState): PersistentUiState {
        return currentPersistentUiState.toBuilder().setHomeQuickLinksExpanded(expanded).build()
    }
}
