/*
 * Fetches basic quote data for one Shanghai or Shenzhen stock from the trade gateway's stock-info
 * endpoint and returns it as a flow of ApiResult. The flow first emits a placeholder. It then
 * takes the first returned record that has a non-empty code, refreshes the shared quote cache with
 * it, and emits it as QuoteAShareBasicData paired with the server response time. Gateway failures
 * are thrown inside the flow for toApiResultFlowWithServerProcessedTime to handle, and the work
 * runs on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.quote

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.QuoteAShareBasicData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.LOCAL_DATE_TIME_FORMAT_yyyyMMddHHmmss
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.StockInfo
import com.talrotia.app.utrade.shared.api.gateway.trade.TradeStockInfoRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.trade.TradeStockInfoResponseData
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.util.quote.QuoteCache
import com.talrotia.app.utrade.util.quote.StockDataCachingHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetQuoteABasicDataUseCase @Inject constructor(
    private val cachingHandler: StockDataCachingHandler
) {

    /**
     * Each emission pairs the data with an optional server time. The time is null for the
     * placeholder and whenever responseDatetime is missing or fails to parse. If the response has
     * no usable record, or the first usable record's code differs from the requested server-format
     * code, the flow ends after the placeholder without touching the cache.
     */
    operator fun invoke(context: Context, sessionId: String?, stockCode: StockCode, isUseCnDomain: Boolean): Flow<ApiResult<QuoteAShareBasicData>> = flow<Pair<QuoteAShareBasicData, ZonedLocalDateTime?>> {
        // The locale is read once, before anything is emitted, and stored with the cache entry
        // written later.
        val locale = context.getCurrentAppLocale()
        // Emit a placeholder holding only the stock code before the gateway responds
        emit(QuoteAShareBasicData(stockCode = stockCode) to null)
        val serverStockCode = stockCode.stringInServerRequestFormat
        // Only SZ maps to "SZA"; every other market, including SH, is sent as "SHA".
        val serverStockMarket = if (stockCode.stockMarket == StockMarket.SZ) "SZA" else "SHA"
        // The request asks for exactly one code on one exchange, so the first record with a
        // non-empty code is taken as the answer.
        when (val result = StockInfo(isUseCnDomain).sendRequest(TradeStockInfoRequestParameter(sessionId = sessionId, codes = listOf(serverStockCode), exchangeCodes = listOf(serverStockMarket)))) {
            is GatewayApi.Result.RespondedError -> throw if (result.errorCode.equals("RTN00003", ignoreCase = true)) {
                // "RTN00003", matched case-insensitively, is checked before the other error
                // branches and always becomes a session-expiry exception.
                GatewayException.SessionExpiredException
            } else if (result.errorCode.isNullOrEmpty() && result.errorMessage.isNullOrEmpty()) {
                // When the gateway gives neither a code nor a message, the result's own default
                // exception is thrown. Otherwise a custom exception carries the code (an empty
                // string if it is null) and the message.
                result.toDefaultException()
            } else {
                GatewayException.CustomGatewayException(result.errorCode ?: "", result.errorMessage)
            }

            is GatewayApi.Result.Error -> throw result.toDefaultException()

            is GatewayApi.Result.Success -> {
                (result.data as TradeStockInfoResponseData).dataList.filter { !it.stockCode.isNullOrEmpty() }.firstOrNull()?.also { r: TradeStockInfoResponseData.TradeStockInfoData ->
                    if (r.stockCode != stockCode.stringInServerRequestFormat) return@flow
                    // The cached board lot is re-serialised through Double, so "100" is stored as
                    // "100.0". A missing or non-numeric lot size is stored as null.
                    cachingHandler.updateCache(QuoteCache(locale, stockCode.stringInServerRequestFormat, r.stockName, boardLot = r.lotSize?.toDoubleOrNull()?.toString()))
                    // Each numeric field is parsed leniently, so a missing or non-numeric string
                    // becomes null instead of failing the flow. The response time is parsed with
                    // the yyyyMMddHHmmss pattern and tagged with QuoteseApi.TIMEZONE_CHINESE.
                    emit(
                        QuoteAShareBasicData(
                            stockCode = stockCode,
                            name = r.stockName,
                            nominal = r.stockNormalPrice?.toDoubleOrNull(),
                            change = r.change?.toDoubleOrNull(),
                            percentChange = r.changePercent?.toDoubleOrNull(),
                            volume = r.dayVolume?.toDoubleOrNull(),
                            high = r.dayHigh?.toDoubleOrNull(),
                            low = r.dayLow?.toDoubleOrNull(),
                            close = r.previousClose?.toDoubleOrNull(),
                            bid = r.bid?.toDoubleOrNull(),
                            bidVolume = r.bidVolume?.toDoubleOrNull(),
                            ask = r.ask?.toDoubleOrNull(),
                            askVolume = r.askVolume?.toDoubleOrNull(),
                            boardLot = r.lotSize?.toDoubleOrNull(),
                        ) to (result.data as TradeStockInfoResponseData).responseDatetime?.let { dateStr -> LOCAL_DATE_TIME_FORMAT_yyyyMMddHHmmss.parseOrNull(dateStr)?.let { ZonedLocalDateTime(it, QuoteseApi.TIMEZONE_CHINESE) } }
                    )
                }
            }
        }
    }.toApiResultFlowWithServerProcessedTime(connectionTag = ApiResult.ConnectionTag.Snapshot.RealTime).flowOn(Dispatchers.IO)
}
