/*
 * Wraps an IntRange flow so that, on collection, each range goes through RangeMapCollector, which
 * widens it or yields null.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RangeMapFlow(
    private val source: Flow<IntRange>,
    private val viewModel: QuoteWarrantCbbcViewModel
) : Flow<IntRange?> {
    override suspend fun collect(collector: FlowCollector<IntRange?>) {
        source.collect(RangeMapCollector(collector, viewModel))
    }
}
