/*
 * Turns a source flow of displayed ranges into nullable expanded ranges. Collecting it collects
 * the source and passes every item through the expanded-range collector before it reaches the
 * caller's collector.
 */
package com.talrotia.app.utrade.feature.market.top20

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarketTop20ExpandedRangeFlow(
    private val source: Flow<IntRange>,
    private val viewModel: MarketTop20StockBaseViewModel,
) : Flow<IntRange?> {
    override suspend fun collect(collector: FlowCollector<IntRange?>) {
        source.collect(
            MarketTop20ExpandedRangeCollector(
                collector = collector,
                viewModel = viewModel,
            )
        )
    }
}
