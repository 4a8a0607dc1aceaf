/*
 * Builds a flow of Shanghai and Shenzhen watch list data. The input codes are split by market,
 * de-duplicated and formatted for the exchange request, and a placeholder StockDataNew for each
 * A-share code is emitted first. One StockInfo gateway request then fetches prices. Its rows are
 * mapped to StockDataNew, merged into the placeholders, and emitted again with the parsed server
 * response time. The emitted (list, time) pairs go to toApiResultFlowWithServerProcessedTime with
 * the Snapshot.RealTime tag, and the whole chain runs on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.watchlist

import android.content.Context

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.updateWith
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.LOCAL_DATE_TIME_FORMAT_yyyyMMddHHmmss
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.formatAShareCodeToExchangeForRequest
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.trade.StockInfo
import com.talrotia.app.utrade.shared.api.gateway.trade.TradeStockInfoRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.trade.TradeStockInfoResponseData
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.util.quote.StockDataCachingHandler

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * use case type: List -> Snapshot -> RealTime
 */
class GetWatchListADataUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
    private val cachingHandler: StockDataCachingHandler
) {
    /**
     * Returns a cold flow, so nothing runs until it is collected, and each collection sends its
     * own gateway request.
     */
    operator fun invoke(
        context: Context,
        sessionId: String?,
        stockCodes: List<StockCode>,
        isUseCnDomain: Boolean
    ): Flow<ApiResult<List<StockDataNew>>> {
        return flow {
            // The locale is read once per collection and passed with every name cached below.
            val locale = context.getCurrentAppLocale()
            // toSet drops repeated codes, so a code listed twice in stockCodes is requested only
            // once.
            val shStockCodeList = stockCodes
                .filter { it.stockMarket == StockMarket.SH }
                .map { it.stringInServerRequestFormat }.toSet()

            val szStockCodeList = stockCodes
                .filter { it.stockMarket == StockMarket.SZ }
                .map { it.stringInServerRequestFormat }.toSet()

            // With no SH or SZ codes the block returns before any emit, so the flow completes
            // without a value and no request is sent.
            if (shStockCodeList.isEmpty() && szStockCodeList.isEmpty()) {
                return@flow
            }

            val (shStockCodeListForServerRequest, szStockCodeListForServerRequest) =
                formatAShareCodeToExchangeForRequest(shStockCodeList, szStockCodeList)

            // The map is keyed by every code whose market reports isA(), not only SZ codes. Each
            // value starts as a StockDataNew built from the code alone, so the first emit carries
            // codes without prices.
            val szStockDataNewListMap: MutableMap<StockCode, StockDataNew> =
                stockCodes.filter { with(it.stockMarket) { isA() } }
                    .associateWith { StockDataNew(it) }.toMutableMap()

            // Use mutable map here is better, we can not only construct the response into Marketbox and update the corresponding stock data here,
            // also reuse the same data
            emit(Pair(szStockDataNewListMap.values.toList(), null))

            // The request carries the exchange-formatted SH and SZ lists from
            // formatAShareCodeToExchangeForRequest, not the raw server-format strings.
            val gatewayResult = StockInfo(isUseCnDomain).sendRequest(
                TradeStockInfoRequestParameter(
                    sessionId,
                    shStockCodeListForServerRequest.toList(),
                    szStockCodeListForServerRequest.toList()
                )
            )

            when (gatewayResult) {
                is GatewayApi.Result.Success -> {
                    val responseData: TradeStockInfoResponseData = gatewayResult.data
                    val stockDataNewList: List<StockDataNew> = responseData.dataList.let { dataList ->
                        dataList.filter { !it.stockCode.isNullOrEmpty() }
                    }.mapNotNull {
                        deservedNotEmptyStockCode -> formatStockCode(deservedNotEmptyStockCode.stockCode)?.let {
                            stockCodeObject -> Triple(stockCodeObject, deservedNotEmptyStockCode.stockName, deservedNotEmptyStockCode)
                        }
                    }.map {
                        (stockCodeObject, stockName, tradeStockInfo) ->
                        cachingHandler.cacheName(
                            appLocale = locale,
                            code = stockCodeObject.stringInServerRequestFormat,
                            name = stockName
                        )

                        StockDataNew(
                            stockCode = stockCodeObject,
                            name = stockName,
                            nominal = tradeStockInfo.stockNormalPrice?.toDoubleOrNull(),
                            percentChange = tradeStockInfo.changePercent?.toDoubleOrNull(),
                            change = tradeStockInfo.change?.toDoubleOrNull(),
                            high = tradeStockInfo.dayHigh?.toDoubleOrNull(),
                            low = tradeStockInfo.dayLow?.toDoubleOrNull()
                        )
                    }

                    // Only codes already in the map are updated, and rows for codes that were not
                    // asked for are ignored. The result of updateWith is unused, so the entry
                    // changes only through updateWith acting on the object. That object is the
                    // same one the first emit listed.
                    for (stockData in stockDataNewList) {
                        szStockDataNewListMap[stockData.stockCode]?.let {
                            it.updateWith(stockData)
                        }
                    }

                    // responseDatetime must match the fourteen-digit yyyyMMddHHmmss pattern. A
                    // missing or unparseable value gives a null time, but the merged list is still
                    // emitted.
                    val responseTime: ZonedLocalDateTime? =
                        responseData.responseDatetime?.let {
                            LOCAL_DATE_TIME_FORMAT_yyyyMMddHHmmss.parseOrNull(it)
                        }?.let {
                            ZonedLocalDateTime(it, QuoteseApi.TIMEZONE_CHINESE)
                        }

                    emit(
                        Pair(
                            szStockDataNewListMap.values.toList(),
                            responseTime
                        )
                    )
                }
                is GatewayApi.Result.Error -> {
                    // The exception is thrown inside the flow block after the placeholder list has
                    // already been emitted, so a collector can receive that first value before the
                    // failure.
                    throw gatewayResult.toDefaultException()
                }
            }.let { /* exhaustive check */ }
        }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.RealTime)
            .flowOn(Dispatchers.IO)
    }
}
