/*
 * Adapts a Boolean collector to accept PersistentUiState values, forwarding each state's
 * homePortfolioExpanded flag, repeats included, as it arrives.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.FlowCollector

class HomePortfolioExpandedCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<PersistentUiState> {

    override suspend fun emit(value: PersistentUiState) {
        collector.emit(value.homePortfolioExpanded)
    }
}
