/*
 * Resolves display names for US stock codes in the given locale, first emitting names from the
 * cache and then names fetched from the gateway for codes the cache lacked. Each emission pairs
 * the name map with an optional quote time before the flow is wrapped into ApiResult, and the work
 * runs on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.api.gateway.trade.UsStockNameDL
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.util.quote.StockDataCachingHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetUsStockNameUseCase @Inject constructor(
    private val cachingHandler: StockDataCachingHandler
) {
    operator fun invoke(
        appLocale: AppLocale,
        stockCodes: List<String>
    ): Flow<ApiResult<Map<String, String>>> = flow {
        // Every requested code starts mapped to an empty string, so codes with no cached or
        // fetched name still appear in each emitted map.
        val stockNameMap = stockCodes.associateWith { "" }.toMutableMap()
        val cachedStockName = cachingHandler.loadCachedName(appLocale, stockCodes)
        cachedStockName.forEach {
            stockNameMap[it.key] = it.value
        }
        // The first emission is a copy holding cached names only, with no quote time; for example,
        // codes [A, B] with only A cached emit {A: name, B: ""}.
        emit(stockNameMap.toMap() to null)
        // Only codes the cache missed are requested, and when none remain the flow ends after the
        // single cached emission.
        val leftStockCodes = stockCodes.subtract(cachedStockName.keys)
        if(leftStockCodes.isEmpty()) {
            return@flow
        }
        val request = MultiCodeQuoteseRequestParameter(leftStockCodes)
        when (val result = UsStockNameDL.sendRequest(request)) {
            is HttpApi.Result.Error -> throw result.toDefaultException()
            is HttpApi.Result.Success -> {
                result.data.entries.forEach {
                    val stockCode = it.s_Code
                    // Entries without a code are skipped entirely. A name is written only for
                    // codes that were requested and only when the locale yields one, but every
                    // returned entry is still cached.
                    if (stockCode.isNullOrEmpty()) return@forEach
                    val name = appLocale.getString(it.s_NameTChi, it.s_NameSChi, it.s_NameEng)
                    if(name != null) {
                        if(stockNameMap.containsKey(stockCode)) {
                            stockNameMap[stockCode] = name
                        }
                    }

                    cachingHandler.cacheName(
                        code = stockCode,
                        tcName = it.s_NameTChi,
                        scName = it.s_NameSChi,
                        engName = it.s_NameEng
                    )
                }
                val quoteTime = result.data.contentTime?.toZonedLocalDateTime()
                emit(stockNameMap to quoteTime)
            }
        }
    }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.RealTime)
        .flowOn(Dispatchers.IO)
}
