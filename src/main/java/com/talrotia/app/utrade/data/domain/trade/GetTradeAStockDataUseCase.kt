/*
 * Fetches one quote for a Shanghai or Shenzhen stock code from the gateway and turns it into
 * TradeStockQuoteData paired with the server's processing time. The inner flow emits these pairs
 * and throws on gateway errors. toApiResultFlowWithServerProcessedTime wraps them into ApiResult
 * values tagged as real-time snapshots, and flowOn moves the request onto the IO dispatcher. A
 * collector sees a placeholder first and then, at most once, the filled quote.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.shared.util.LOCAL_DATE_TIME_FORMAT_yyyyMMddHHmmss
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.StockInfo
import com.talrotia.app.utrade.shared.api.gateway.trade.TradeStockInfoRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTradeAStockDataUseCase @Inject constructor() {

    operator fun invoke(sessionId: String?, stockCode: StockCode, isUseCnDomain: Boolean): Flow<ApiResult<TradeStockQuoteData>> =
        flow {
                // This placeholder holds only the stock code and has no server time, so collectors
                // get a value before the network call returns.
                emit(TradeStockQuoteData(stockCode) to null)

                val stockCodeRequestFormat = stockCode.stringInServerRequestFormat
                val isShenzhen = stockCode.stockMarket == StockMarket.SZ
                // Only SZ maps to "SZA". Every other market, not just SH, is sent as "SHA".
                val stockMarket = if (isShenzhen) "SZA" else "SHA"
                val gatewayApi = StockInfo(
                    isUseCnDomain = isUseCnDomain,
                )
                when (
                    val gatewayResult = gatewayApi.sendRequest(
                        requestData = TradeStockInfoRequestParameter(
                            sessionId = sessionId,
                            codes = listOf(stockCodeRequestFormat),
                            exchangeCodes = listOf(stockMarket)
                        )
                    )) {
                    is GatewayApi.Result.Success -> {
                        // Only the first entry with a non-empty stock code is checked. If that
                        // entry's code differs from the requested code in server format, nothing
                        // more is emitted and the flow ends after the placeholder.
                        gatewayResult.data.dataList
                            .firstOrNull { !it.stockCode.isNullOrEmpty() }
                            ?.takeIf { it.stockCode == stockCode.stringInServerRequestFormat }
                            ?.let { data ->
                                val serverProcessTime = gatewayResult.data.responseDatetime?.let {
                                    // A missing or unparseable datetime gives null here, so the
                                    // pair carries no server time. A parsed value is read as a
                                    // local time and then zoned to the Chinese timezone.
                                    LOCAL_DATE_TIME_FORMAT_yyyyMMddHHmmss.parseOrNull(it)
                                }
                                emit(
                                    (
                                        TradeStockQuoteData(
                                            stockCode = stockCode,
                                            name = data.stockName,
                                            nominal = data.stockNormalPrice?.toDoubleOrNull(),
                                            bid = data.bid?.toDoubleOrNull(),
                                            ask = data.ask?.toDoubleOrNull(),
                                            change = data.change?.toDoubleOrNull(),
                                            changePercent = data.changePercent?.toDoubleOrNull(),
                                            boardLot = data.lotSize?.toDoubleOrNull(),
                                            currency = "CNY",
                                            spreadType = data.spread,
                                            bidVolume = data.bidVolume?.toDoubleOrNull(),
                                            askVolume = data.askVolume?.toDoubleOrNull(),
                                        ) to serverProcessTime?.let { ZonedLocalDateTime(it, QuoteseApi.TIMEZONE_CHINESE) }
                                        )
                                )
                            }

                    }

                    is GatewayApi.Result.RespondedError -> {
                        // Errors are thrown rather than emitted, which ends the flow. The mapping
                        // matches the emitted one: "RTN00003", ignoring case, means an expired
                        // session. Blank code and message fall back to the default exception.
                        // Anything else becomes a custom exception with the code, or an empty
                        // string if it is null.
                        if ("RTN00003".equals(gatewayResult.errorCode, ignoreCase = true)) {
                            throw GatewayException.SessionExpiredException
                        } else if (gatewayResult.errorCode.isNullOrEmpty() && gatewayResult.errorMessage.isNullOrEmpty()) {
                            throw gatewayResult.toDefaultException()
                        } else {
                            throw GatewayException.CustomGatewayException(
                                gatewayResult.errorCode.orEmpty(),
                                gatewayResult.errorMessage
                            )
                        }
                    }

                    is GatewayApi.Result.Error -> {
                        throw gatewayResult.toDefaultException()
                    }
                }

            }.toApiResultFlowWithServerProcessedTime(
            connectionTag = ApiResult.ConnectionTag.Snapshot.RealTime
        ).flowOn(Dispatchers.IO)
}
