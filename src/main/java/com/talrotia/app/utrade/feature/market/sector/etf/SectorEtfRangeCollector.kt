package com.talrotia.app.utrade.feature.market.sector.etf

/**
 * A terminal [kotlinx.coroutines.flow.FlowCollector] that relays the expanded range
 * to the ViewModel's [MarketSectorEtfLipViewModelBase.activeDataRange].
 */
internal class SectorEtfRangeCollector(
    private val viewModel: MarketSectorEtfLipViewModelBase
) : kotlinx.coroutines.flow.FlowCollector<IntRange?> {
    override suspend fun emit(value: IntRange?) {
        // Null is written through as well, so the active range clears while stock codes are
        // absent.
        viewModel.activeDataRange.value = value
    }
}
