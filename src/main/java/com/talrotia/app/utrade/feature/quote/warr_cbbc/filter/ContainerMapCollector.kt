/*
 * Adapts a downstream collector so that each container emitted upstream is handed on through
 * copy() instead of as the same reference.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import kotlinx.coroutines.flow.FlowCollector

// Emits a fresh copy of each incoming container.
internal class ContainerMapCollector (
    private val collector : FlowCollector<QuoteWarrantCbbcFilterContainer>
) : FlowCollector<QuoteWarrantCbbcFilterContainer> {
    override suspend fun emit(value: QuoteWarrantCbbcFilterContainer) {
        collector.emit(value.copy())
    }

}
