/*
 * Stores each emitted expanded range, including null, into the view model's active data range.
 */
package com.talrotia.app.utrade.feature.market.top20

import kotlinx.coroutines.flow.FlowCollector

internal class MarketTop20ActiveRangeCollector(
    private val viewModel: MarketTop20StockBaseViewModel,
) : FlowCollector<IntRange?> {
    override suspend fun emit(value: IntRange?) {
        viewModel.activeDataRange.value = value
    }
}
