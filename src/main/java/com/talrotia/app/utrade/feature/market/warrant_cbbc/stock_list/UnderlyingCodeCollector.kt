/*
 * Forwards each emitted underlying code to the view model's updateUnderlyingCode, one call per
 * emission.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import kotlinx.coroutines.flow.FlowCollector

class UnderlyingCodeCollector(
    private val viewModel: MarketWarrantCbbcStockListViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        viewModel.updateUnderlyingCode(value)
    }
}
