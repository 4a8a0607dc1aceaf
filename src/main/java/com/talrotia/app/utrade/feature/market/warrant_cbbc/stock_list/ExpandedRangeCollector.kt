/*
 * Widens each displayed range against the current stock code list and passes the result to the
 * wrapped collector.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import com.talrotia.app.utrade.util.expandWithinBoundary

import kotlinx.coroutines.flow.FlowCollector

class ExpandedRangeCollector(
    private val collector: FlowCollector<IntRange?>,
    private val viewModel: MarketWarrantCbbcStockListViewModel,
) : FlowCollector<IntRange> {
    override suspend fun emit(displayedRange: IntRange) {
        // Read on every emission, so each range is clamped to the latest list; without success
        // data the result is null and that null is still emitted.
        val stockCodeList = viewModel.stockCodes.value.successData
        // Widen the displayed range by 20 rows, kept within the list's indices
        val expandedRange = stockCodeList?.let {
            displayedRange.expandWithinBoundary(20, it.indices)
        }
        this.collector.emit(expandedRange)
    }
}
