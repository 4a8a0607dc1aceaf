/*
 * Stores each range it receives, null included, into the view model's activeDataRange value.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import kotlinx.coroutines.flow.FlowCollector

class ActiveDataRangeCollector(
    private val viewModel: MarketWarrantCbbcStockListViewModel,
) : FlowCollector<IntRange?> {
    override suspend fun emit(range: IntRange?) {
        this.viewModel.activeDataRange.value = range
    }
}
