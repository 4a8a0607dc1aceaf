/*
 * Turns a PersistentUiState flow into a Boolean flow of homeQuickLinksExpanded, emitting once per
 * upstream state, repeats included.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeQuickLinksExpandedFlow(
        private val upstream: Flow<PersistentUiState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HomeQuickLinksExpandedCollector(collector))
    }
}
