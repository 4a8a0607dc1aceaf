/*
 * Fetches the order book from the gateway and turns the response into a sorted list of
 * OrderBookData, emitted through an ApiResult flow. The invoke operator emits loading, sends one
 * OrderBook request and then maps the gateway result. Specific error codes become a
 * session-expired error or an empty success, and other errors become exceptions. Successful rows
 * are converted field by field with defaults, then ordered by the sortedWith extension in this
 * package, all on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.quotese.TradeOrderBookDataSorting
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.feature.trade.order_book.data.OrderBookData
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.OrderBook
import com.talrotia.app.utrade.shared.api.gateway.trade.OrderBookRequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds only the injected stock code formatter, which builds each row's StockCode.
 */
class GetTradeOrderBookStockCodeUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase
) {

    /**
     * isUseCnDomain only decides how OrderBook is constructed; sessionId may be null and goes into
     * the request as is.
     */
    operator fun invoke(
        isUseCnDomain: Boolean,
        sessionId: String?,
        exchangeCode: String,
        sorting: TradeOrderBookDataSorting
    ): Flow<ApiResult<List<OrderBookData>>> =
        apiResultFlow {
            // Loading is emitted before the request, so collectors see it ahead of any success or
            // error.
            emitLoading()

            val result = OrderBook(isUseCnDomain = isUseCnDomain).sendRequest(
                requestData = OrderBookRequestParameter(
                    sessionId = sessionId,
                    exchangeCode = exchangeCode
                )
            )

            // On success a null orders list yields an empty list. When formatStockCode returns
            // null, the market falls back to StockMarket.HK unless the exchange is US, SHA or SZA.
            // Numeric fields are parsed as Double, NaN is dropped and the default is 0, so a
            // quantity of "12.7" becomes 12 and "abc" becomes 0. isCanRelease is true only for "Y"
            // in any letter case.
            when (result) {
                is GatewayApi.Result.RespondedError -> when {
                    // Codes are compared ignoring case, and this check comes before the empty-code
                    // check.
                    result.errorCode.equals("RTN00003", ignoreCase = true) ->
                        emitError(GatewayException.SessionExpiredException)

                    // no orders is reported as an error code; treat it as an empty order book
                    result.errorCode.equals("RTN00004", ignoreCase = true) ->
                        emitSuccess(emptyList())

                    // The default exception is used only when both code and message are empty. A
                    // message with no code reaches the custom exception with code "".
                    result.errorCode.isNullOrEmpty() && result.errorMessage.isNullOrEmpty() ->
                        emitError(result.toDefaultException())

                    else -> emitError(
                        GatewayException.CustomGatewayException(
                            result.errorCode ?: "",
                            result.errorMessage
                        )
                    )
                }

                is GatewayApi.Result.Error -> emitError(result.toDefaultException())

                is GatewayApi.Result.Success -> emitSuccess(
                    result.data.orders.orEmpty()
                        .map { order ->
                            OrderBookData(
                                orderRefNumber = order.refNumber,
                                stockCode = formatStockCode(order.stockCode)
                                    ?: StockCode(string = order.stockCode.orEmpty(), stockMarket = when (order.exchangeCode) {
                                        "US" -> StockMarket.US
                                        "SHA" -> StockMarket.SH
                                        "SZA" -> StockMarket.SZ
                                        else -> StockMarket.HK
                                    }),
                                stockName = order.stockName.orEmpty(),
                                currency = order.stockCcy ?: "HKD",
                                orderType = order.orderType ?: "B",
                                _queueType = order.queueType.orEmpty(),
                                exchangeCode = order.exchangeCode.orEmpty().ifEmpty{ "HKEX" },
                                orderPrice = order.orderPrice?.toDoubleOrNull()?.takeIf { !it.isNaN() } ?: 0.0,
                                exeQty = order.exeQty?.toDoubleOrNull()?.takeIf { !it.isNaN() }?.toInt() ?: 0,
                                orderQty = order.orderQty?.toDoubleOrNull()?.takeIf { !it.isNaN() }?.toInt() ?: 0,
                                _orderStatus = order.status,
                                condition = order.holdReleaseCondition,
                                orderTime = order.orderDatetime,
                                goodTilDate = order.goodTillDate,
                                isCanRelease = order.enableRelease.equals(
                                    other = "Y",
                                    ignoreCase = true
                                )
                            )
                        }
                        .sortedWith(sorting)
                )
            }
        }.flowOn(Dispatchers.IO)
}
