/*
 * Turns every emission of a Boolean flow into a refresh of the view model.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.trans_chart

import kotlinx.coroutines.flow.FlowCollector

private class BooleanCollector(private val viewModel: QuoteCapitalFlowTransChartViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The value is never read, so true and false both cause a refresh.
        viewModel.refresh()
    }
}
