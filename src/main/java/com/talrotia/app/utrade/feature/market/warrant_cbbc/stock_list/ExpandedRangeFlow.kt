/*
 * Cold flow whose every collect subscribes to upstream afresh, routing each displayed range
 * through ExpandedRangeCollector so the given collector gets a widened or null range.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExpandedRangeFlow(
    private val upstream: Flow<IntRange>,
    private val viewModel: MarketWarrantCbbcStockListViewModel,
) : Flow<IntRange?> {
    override suspend fun collect(collector: FlowCollector<IntRange?>) {
        this.upstream.collect(
            ExpandedRangeCollector(
                collector = collector,
                viewModel = this.viewModel,
            )
        )
    }
}
