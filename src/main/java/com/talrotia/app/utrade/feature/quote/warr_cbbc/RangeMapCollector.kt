package com.talrotia.app.utrade.feature.quote.warr_cbbc

import com.talrotia.app.utrade.util.expandWithinBoundary

import kotlinx.coroutines.flow.FlowCollector

internal class RangeMapCollector(
    private val collector: FlowCollector<IntRange?>,
    private val viewModel: QuoteWarrantCbbcViewModel
) : FlowCollector<IntRange> {
    // Widens the displayed range by 20 rows, kept inside the loaded list's indices;
    // emits null while no stock codes are loaded.
    override suspend fun emit(value: IntRange) {
        // The stock list is read at each emit, so ranges follow the list as currently loaded, not
        // as first collected.
        collector.emit(
            viewModel.stockCodes.value
                .successData?.let { value.expandWithinBoundary(20, it.indices) }
        )
    }
}
