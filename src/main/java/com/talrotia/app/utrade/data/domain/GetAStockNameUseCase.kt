/*
 * Resolves display names for A-share stock codes as a flow that reports loading, then the names
 * already cached, then names filled in from the gateway. SH and SZ codes are each looked up in the
 * caching handler for the given locale. Only the codes the cache lacks go to the StockInfo gateway
 * request, and every name it returns is written back to the cache. The result map is keyed by each
 * code's server request string, and the work runs on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.util.LOCAL_DATE_TIME_FORMAT_yyyyMMddHHmmss
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.trade.StockInfo
import com.talrotia.app.utrade.shared.api.gateway.trade.TradeStockInfoRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.trade.TradeStockInfoResponseData
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.util.quote.StockDataCachingHandler

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetAStockNameUseCase @Inject constructor(
    private val cachingHandler: StockDataCachingHandler
) {

    operator fun invoke(
        appLocale: AppLocale,
        sessionId: String?,
        stockCodes: List<StockCode>,
        isUseCnDomain: Boolean
    ): Flow<ApiResult<Map<String, String>>> {
        return apiResultFlow {
            emitLoading()

            val stockNameByStockCode = mutableMapOf<String, String>()
            // Every requested code starts with an empty name, so each one appears in every emitted
            // map even when neither the cache nor the gateway supplies it. Codes from markets
            // other than SH and SZ are never looked up and keep the empty name. Duplicate codes
            // collapse to one key.
            stockNameByStockCode.putAll(stockCodes.associate { it.stringInServerRequestFormat to "" })

            val shStockCodeList = stockCodes.filter { it.stockMarket == StockMarket.SH }
                .map { it.stringInServerRequestFormat }
                .toSet()
            val cachedShStockNameByStockCode = cachingHandler.loadCachedName(
                appLocale,
                shStockCodeList
            )
            stockNameByStockCode.putAll(cachedShStockNameByStockCode)
            // The codes left to fetch are the SH set minus the cached keys. For example, SH codes
            // {A, B} with only A cached leave {B} for the gateway.
            val shRemoteStockCodeList = shStockCodeList
                .asSequence()
                .minus(cachedShStockNameByStockCode.keys)
                .toSet()

            val szStockCodeList = stockCodes.filter { it.stockMarket == StockMarket.SZ }
                .map { it.stringInServerRequestFormat }
                .toSet()
            val cachedSzStockNameByStockCode = cachingHandler.loadCachedName(
                appLocale,
                szStockCodeList
            )
            stockNameByStockCode.putAll(cachedSzStockNameByStockCode)
            val szRemoteStockCodeList = szStockCodeList
                .asSequence()
                .minus(cachedSzStockNameByStockCode.keys)
                .toSet()

            // Emit cached names first, then fetch the uncached ones from the gateway
            emitSuccess(stockNameByStockCode.toMap())

            // When the cache covered every SH and SZ code, the cached emission is the final one
            // and no request is sent.
            if (shRemoteStockCodeList.isEmpty() && szRemoteStockCodeList.isEmpty()) return@apiResultFlow
            val (remoteShList, remoteSzList) =
                formatAShareCodeToExchangeForRequest(shRemoteStockCodeList, szRemoteStockCodeList)
            val gatewayApi = StockInfo(isUseCnDomain = isUseCnDomain)
            val request = TradeStockInfoRequestParameter(sessionId, remoteShList, remoteSzList)
            when (val result: GatewayApi.Result<TradeStockInfoResponseData> = gatewayApi.sendRequest(request)) {
                is GatewayApi.Result.Success -> {
                    val responseData = result.data

                    responseData.dataList.forEach {
                        // ifEmpty turns an empty code into null, so entries without a code are
                        // neither merged nor cached.
                        it.stockCode?.ifEmpty { null }?.let { stockCode ->
                            val stockName = it.stockName
                            // A null name leaves the empty placeholder in place, and the key check
                            // keeps codes the caller did not ask for out of the result.
                            if (stockName != null && stockNameByStockCode.containsKey(stockCode)) {
                                stockNameByStockCode[stockCode] = stockName
                            }
                            // Every returned code is cached, including codes that were not
                            // requested and codes whose name is null.
                            cachingHandler.cacheName(
                                appLocale,
                                stockCode,
                                it.stockName
                            )
                        }
                    }
                    // A missing datetime gives a null server time; otherwise the string is parsed
                    // with the yyyyMMddHHmmss format.
                    val serverTime = responseData.responseDatetime?.let {
                        LOCAL_DATE_TIME_FORMAT_yyyyMMddHHmmss.parseOrNull(it) }
                    emitSuccess(
                        data = stockNameByStockCode,
                        timeTag = ApiResult.TimeTag.ServerProcessed(
                            serverTime,
                            QuoteseApi.TIMEZONE_CHINESE
                        ),
                        connectionTag = ApiResult.ConnectionTag.Snapshot.RealTime
                    )
                }
                is GatewayApi.Result.Error -> {
                    // This error comes after the cached names were already emitted, so collectors
                    // can see a success followed by an error.
                    emitError(result.toDefaultException())
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
