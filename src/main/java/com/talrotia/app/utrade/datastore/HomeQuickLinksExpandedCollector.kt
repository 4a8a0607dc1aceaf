/*
 * Forwards each value's homeQuickLinksExpanded flag downstream; a value that is not a
 * PersistentUiState makes the cast throw.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.FlowCollector

class HomeQuickLinksExpandedCollector<T>(
        private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as PersistentUiState).homeQuickLinksExpanded)
    }
}
