/*
 * Cold wrapper over an upstream container flow: every collect call re-collects the upstream
 * through a ContainerMapCollector, so collectors receive copied containers.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContainerMapFlow(
    private val flow: Flow<QuoteWarrantCbbcFilterContainer>
) : Flow<QuoteWarrantCbbcFilterContainer> {
    override suspend fun collect(collector: FlowCollector<QuoteWarrantCbbcFilterContainer>) {
        flow.collect(ContainerMapCollector(collector))
    }
}
