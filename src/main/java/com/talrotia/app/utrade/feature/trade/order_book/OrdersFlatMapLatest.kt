package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.shared.quotese.TradeOrderBookDataSorting
import com.talrotia.app.utrade.data.domain.trade.GetTradeOrderBookStockCodeUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// flatMapLatest transform: re-emits the order book stock codes for the latest sorting.
class OrdersFlatMapLatest constructor(
    private val viewModel: TradeOrderBookViewModel,
    private val getOrderBookStockCode: GetTradeOrderBookStockCodeUseCase,
    private val tab: TradeOrderBookTab
) {

    /**
     * The value must be a TradeOrderBookDataSorting. Any other value, including null, makes the
     * cast throw.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // The tab's exchange code is fixed at construction and picks the order book type. Only the
        // sorting changes between calls.
        getOrderBookStockCode.invoke(
            isTest = false,
            sessionId = viewModel.loginSessionHandler.sessionId,
            tradeOrderBookType = tab.exchangeCode,
            dataSorting = value as TradeOrderBookDataSorting
        ).also {
            collector.emitAll(it)
        }
    }
}
