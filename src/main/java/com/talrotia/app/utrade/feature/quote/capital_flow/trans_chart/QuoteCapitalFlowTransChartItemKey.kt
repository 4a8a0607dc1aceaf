/*
 * Adapts a two-argument key function into a lookup by index, passing each index together with its
 * item from the list.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.trans_chart

import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTransChartData

internal class QuoteCapitalFlowTransChartItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<CapitalFlowTransChartData>
) : (Int) -> Any {
    /**
     * The index must lie inside items, or the list access throws before key is called.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
