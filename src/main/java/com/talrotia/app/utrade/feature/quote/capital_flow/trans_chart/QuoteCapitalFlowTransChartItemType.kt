package com.talrotia.app.utrade.feature.quote.capital_flow.trans_chart

import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTransChartData

internal class QuoteCapitalFlowTransChartItemType(private val items: List<CapitalFlowTransChartData>) : (Int) -> Any? {
    // Looks the item up but gives it no content type.
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here before null is returned.
        items[index]
        return null
    }
}
