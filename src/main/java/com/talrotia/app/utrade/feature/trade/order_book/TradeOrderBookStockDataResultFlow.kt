/*
 * Exposes a source of API results as a flow of UI states. Every collect builds a new
 * TradeOrderBookStockDataResultCollector, so the source is collected once for each downstream
 * collector.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.shared.api.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TradeOrderBookStockDataResultFlow(
    private val source: Flow<ApiResult<*>>,
    private val viewModel: TradeOrderBookViewModel,
) : Flow<TradeOrderBookUiState> {

    override suspend fun collect(collector: FlowCollector<TradeOrderBookUiState>) {
        source.collect(TradeOrderBookStockDataResultCollector(collector, viewModel))
    }
}
