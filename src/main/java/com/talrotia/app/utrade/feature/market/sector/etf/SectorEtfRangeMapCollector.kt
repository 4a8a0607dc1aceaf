package com.talrotia.app.utrade.feature.market.sector.etf

import com.talrotia.app.utrade.util.expandWithinBoundary

/**
 * A `FlowCollector` that expands each displayed range by 20 items within the indices
 * of the loaded stock codes, or emits null while no stock codes are available.
 */
internal class SectorEtfRangeMapCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<IntRange?>,
    private val viewModel: MarketSectorEtfLipViewModelBase
) : kotlinx.coroutines.flow.FlowCollector<IntRange> {
    override suspend fun emit(value: IntRange) {
        // Stock codes are read once per emission rather than collected, so codes that load later
        // apply only on the next range change.
        val stockCodes = viewModel.stockCodes.value.successData
        val expanded = stockCodes?.let {
            value.expandWithinBoundary(20, it.indices)
        }
        collector.emit(expanded)
    }
}
