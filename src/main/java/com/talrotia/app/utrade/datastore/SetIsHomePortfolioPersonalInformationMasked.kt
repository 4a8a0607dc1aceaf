/*
 * Suspend transform that rebuilds the current PersistentUiState with
 * homePortfolioPersonalInformationMasked set to masked, leaving every other field as toBuilder
 * copied it, without mutating the input.
 */
package com.talrotia.app.utrade.datastore

class SetIsHomePortfolioPersonalInformationMasked(private val masked: Boolean) : suspend (PersistentUiState) -> PersistentUiState {

    override suspend operator fun invoke(currentPersistentUiState: PersistentUiState): PersistentUiState {
        return currentPersistentUiState.toBuilder().setHomePortfolioPersonalInformationMasked(masked).build()
    }
}
