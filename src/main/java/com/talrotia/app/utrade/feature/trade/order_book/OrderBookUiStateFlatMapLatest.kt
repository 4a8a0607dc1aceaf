package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.TradeOrderBookDataSorting
import com.talrotia.app.utrade.data.domain.trade.GetTradeOrderBookStockDataUseCase
import com.talrotia.app.utrade.feature.trade.order_book.data.OrderBookData
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// flatMapLatest transform: re-emits the order book stock data for the latest sorting.
class OrderBookUiStateFlatMapLatest constructor(
    private val viewModel: TradeOrderBookViewModel,
    private val getOrderBookStockData: GetTradeOrderBookStockDataUseCase,
    private val orders: List<OrderBookData>
) {
    /**
     * The value must be a TradeOrderBookDataSorting. Any other value, including null, makes the
     * cast throw.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Locale, quotation right and session id are read again on every call, so each new sorting
        // uses their current values.
        getOrderBookStockData.invoke(
            appLocale = viewModel.applicationContext.getCurrentAppLocale(),
            quotationRight = ConfigurationUtils.getCurrentQuotationRight(),
            isTest = false,
            sessionId = viewModel.loginSessionHandler.sessionId,
            orders = orders,
            dataSorting = value as TradeOrderBookDataSorting
        ).also {
            // Suspends until the use case flow completes or a newer sorting cancels it.
            collector.emitAll(it)
        }
    }
}
