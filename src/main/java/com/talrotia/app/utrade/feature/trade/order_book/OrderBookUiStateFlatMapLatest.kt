/*
 * Turns a sorting choice into the stream of order book stock data for the list of orders given at
 * construction, and forwards every ApiResult of that use case to the downstream collector. Its
 * signature matches a suspend FlowCollector.(sorting) -> Unit transform, so the collector comes
 * first and the sorting second.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.TradeOrderBookDataSorting
import com.talrotia.app.utrade.data.domain.trade.GetTradeOrderBookStockDataUseCase
import com.talrotia.app.utrade.feature.trade.order_book.data.OrderBookData
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.shared.api.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// flatMapLatest transform: re-emits the order book stock data for the latest sorting.
class OrderBookUiStateFlatMapLatest constructor(
    private val viewModel: TradeOrderBookViewModel,
    private val getOrderBookStockData: GetTradeOrderBookStockDataUseCase,
    private val orders: List<OrderBookData>
) : suspend (FlowCollector<ApiResult<*>>, TradeOrderBookDataSorting) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<*>>, value: TradeOrderBookDataSorting) {
        // Locale, quotation right, domain flag and session id are read on each call, so each new
        // sorting is fetched with the session values current at that moment.
        getOrderBookStockData.invoke(
            appLocale = getCurrentAppLocale(viewModel.applicationContext),
            quotationRight = ConfigurationUtils.getCurrentQuotationRight(),
            isUseCnDomain = viewModel.loginSessionHandler.isUseCnDomain,
            sessionId = viewModel.loginSessionHandler.sessionId,
            orders = orders,
            sorting = value
        ).also {
            // emitAll suspends until the use case flow completes; the flow returned by also is
            // discarded.
            collector.emitAll(it)
        }
    }
}
