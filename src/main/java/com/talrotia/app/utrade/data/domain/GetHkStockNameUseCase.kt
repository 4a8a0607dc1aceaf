/*
 * Looks up display names for Hong Kong stock codes by serving cached names first and then fetching
 * only the uncached codes from the quote service. The flow emits loading, then a success map keyed
 * by every requested code. It then emits either an error, or a second success map with the fetched
 * names filled in and the server time attached. Fetched names go back into the caching handler, so
 * later calls can skip the request.
 */
package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.content.trade.StockName
import com.talrotia.app.utrade.util.quote.StockDataCachingHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetHkStockNameUseCase @Inject constructor(
    private val cachingHandler: StockDataCachingHandler
) {

    operator fun invoke(
        appLocale: AppLocale,
        stockCodes: List<String>
    ): Flow<ApiResult<Map<String, String>>> =
        apiResultFlow {
            this.emitLoading()

            // Seeding every code with an empty string keeps the map's keys equal to the input
            // list, so uncached codes still appear. For codes [A, B, C] with only A cached, the
            // first emission is {A=cached name, B="", C=""}.
            val map =
                stockCodes.associateWith { "" }.toMutableMap()
            val cachedMap =
                this@GetHkStockNameUseCase.cachingHandler.loadCachedName(appLocale, stockCodes)
            for ((key, value) in cachedMap)
                map[key] = value

            this.emitSuccess(map.toMap())

            // Only codes missing from the cache are requested. When every code is cached, the flow
            // ends after the first success.
            val reqStockCodes = stockCodes.subtract(cachedMap.keys)
            if (reqStockCodes.isEmpty()) return@apiResultFlow

            val result = StockName.sendRequest(MultiCodeQuoteseRequestParameter(reqStockCodes))
            when (result) {
                is HttpApi.Result.Error -> this.emitError(result.toDefaultException())
                is HttpApi.Result.Success -> {
                    result.data.entries.forEach { entry ->
                        val entryStockCode = entry.s_Code?.takeIf { it.isNotEmpty() } ?: return@forEach
                        val name = appLocale.getString(
                            entry.s_NameTChi,
                            entry.s_NameSChi,
                            entry.s_NameEng
                        )
                        // Codes in the response that were never requested are not added, and a
                        // null name leaves the earlier value in place. The raw names are cached in
                        // either case.
                        if (name != null && map.containsKey(entryStockCode)) map[entryStockCode] = name
                        this@GetHkStockNameUseCase.cachingHandler.cacheName(
                            entryStockCode,
                            entry.s_NameTChi, entry.s_NameSChi, entry.s_NameEng
                        )
                    }

                    this.emitSuccess(
                        map,
                        timeTag = ApiResult.TimeTag.ServerProcessed(
                            result.data.contentTime?.hk, QuoteseApi.TIMEZONE_CHINESE
                        ),
                        connectionTag = ApiResult.ConnectionTag.Snapshot.RealTime
                    )
                }
            }

        }.flowOn(Dispatchers.IO)

}
