package com.talrotia.app.utrade.feature.market.sector.etf

/**
 * A `Flow` that maps a range of indices into an [IntRange?] expanded by a buffer.
 */
internal class SectorEtfRangeMapFlow(
    private val source: kotlinx.coroutines.flow.Flow<IntRange>,
    private val viewModel: MarketSectorEtfLipViewModelBase
) : kotlinx.coroutines.flow.Flow<IntRange?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<IntRange?>) {
        // Each emission is mapped as it arrives, ahead of any operator chained after this flow.
        source.collect(SectorEtfRangeMapCollector(collector, viewModel))
    }
}
