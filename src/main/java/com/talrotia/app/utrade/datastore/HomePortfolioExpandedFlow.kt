/*
 * Presents a PersistentUiState flow as a Boolean flow: each collect call wraps its collector in
 * HomePortfolioExpandedCollector, so every upstream state maps to its expanded flag.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomePortfolioExpandedFlow(private val flow: Flow<PersistentUiState>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(HomePortfolioExpandedCollector(collector))
    }
}
