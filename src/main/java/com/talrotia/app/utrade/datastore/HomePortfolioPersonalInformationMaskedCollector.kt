/*
 * Forwards each incoming value's homePortfolioPersonalInformationMasked flag downstream; every
 * value must be a PersistentUiState or the cast throws.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.FlowCollector

class HomePortfolioPersonalInformationMaskedCollector<T>(
        private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as PersistentUiState).homePortfolioPersonalInformationMasked)
    }
}
