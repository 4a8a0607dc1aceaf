/*
 * Fetches the order book stock codes for one tab's exchange code under the given sorting, and
 * forwards every ApiResult of that request to the collector, using the collector-first transform
 * shape.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.shared.quotese.TradeOrderBookDataSorting
import com.talrotia.app.utrade.data.domain.trade.GetTradeOrderBookStockCodeUseCase
import com.talrotia.app.shared.api.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// flatMapLatest transform: re-emits the order book stock codes for the latest sorting.
class OrdersFlatMapLatest constructor(
    private val viewModel: TradeOrderBookViewModel,
    private val getOrderBookStockCode: GetTradeOrderBookStockCodeUseCase,
    private val tab: TradeOrderBookTab
) : suspend (FlowCollector<ApiResult<*>>, TradeOrderBookDataSorting) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ApiResult<*>>, value: TradeOrderBookDataSorting) {
        // Session id and domain flag are read on each call, and the tab stays fixed from
        // construction; unlike the stock data transform, no locale or quotation right is sent.
        getOrderBookStockCode.invoke(
            isUseCnDomain = viewModel.loginSessionHandler.isUseCnDomain,
            sessionId = viewModel.loginSessionHandler.sessionId,
            exchangeCode = tab.exchangeCode,
            sorting = value
        ).also {
            collector.emitAll(it)
        }
    }
}
