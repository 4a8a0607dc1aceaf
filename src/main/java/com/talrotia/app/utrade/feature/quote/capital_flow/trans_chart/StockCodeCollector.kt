/*
 * Forwards every stock code a flow emits, null included, to the view model's updateSelectedCode.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.trans_chart

import com.talrotia.app.shared.dclb.model.StockCode

import kotlinx.coroutines.flow.FlowCollector

private class StockCodeCollector(private val viewModel: QuoteCapitalFlowTransChartViewModel) :
    FlowCollector<StockCode?> {
    override suspend fun emit(value: StockCode?) {
        // A null value is passed on unchanged, not filtered out.
        viewModel.updateSelectedCode(value)
    }
}
