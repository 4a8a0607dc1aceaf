package com.talrotia.app.utrade.feature.market.top20

import com.talrotia.app.utrade.util.expandWithinBoundary
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads stockCodes at the moment of each emit, so the widening follows whatever list is loaded
 * then.
 */
internal class MarketTop20ExpandedRangeCollector(
    private val collector: FlowCollector<IntRange?>,
    private val viewModel: MarketTop20StockBaseViewModel,
) : FlowCollector<IntRange> {
    override suspend fun emit(value: IntRange) {
        // Widen the displayed range by 20 rows, kept within the loaded stock list; null while no data is loaded.
        collector.emit(
            viewModel.stockCodes.value
                .successData?.let { data ->
                    value.expandWithinBoundary(
                        20,
                        data.indices,
                    )
                }
        )
    }
}
