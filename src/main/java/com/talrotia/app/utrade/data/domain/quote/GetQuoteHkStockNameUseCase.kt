/*
 * Resolves the display name of one stock for the app's current locale. A cached name is used when
 * present. Otherwise the quote title is fetched over HTTP, its three name fields are cached, and
 * one name is chosen for the locale. The flow emits a single pair of name and server content time,
 * which is wrapped into an ApiResult tagged as a delayed snapshot and run on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.quote

import android.content.Context

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.QuoteTitleDL
import com.talrotia.app.utrade.util.quote.StockDataCachingHandler

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetQuoteHkStockNameUseCase @Inject constructor(
    private val cachingHandler: StockDataCachingHandler,
) {
    operator fun invoke(context: Context, stockCode: StockCode): Flow<ApiResult<String?>> =
        flow {
            // The cache is keyed by the server-request code format, while the HTTP request sends
            // the full format.
            emit(
                cachingHandler.loadCachedName(
                    getCurrentAppLocale(context),
                    listOf(stockCode.stringInServerRequestFormat),
                ).let {
                    // A cached name is used without contacting the server
                    if (it.containsKey(stockCode.stringInServerRequestFormat)) {
                        (it[stockCode.stringInServerRequestFormat] to null)
                    } else {
                        // A cache hit emits a null time because no server content time exists for
                        // it.
                        when (
                            val result = QuoteTitleDL.sendRequest(
                                SingleCodeQuoteseRequestParameter(code = stockCode.stringInFullFormat),
                            )
                        ) {
                            is HttpApi.Result.Error -> throw result.toDefaultException()

                            is HttpApi.Result.Success -> {
                                val data = result.data
                                // The entry is kept only when its code matches the requested
                                // server-format code. A mismatch yields a null name and caches
                                // nothing, but the content time is still returned.
                                val entry = data.let { if (stockCode.stringInServerRequestFormat == it.entry.s_Code) it.entry else null }
                                entry?.let {
                                    // Caching happens before the name is chosen, so the next
                                    // lookup for this code can skip the server.
                                    cachingHandler.cacheName(
                                        stockCode.stringInServerRequestFormat,
                                        it.s_NameTChi, it.s_NameSChi, it.s_NameEng,
                                    )
                                    // All three name fields and the current locale go to getName,
                                    // which selects the name returned.
                                    getName(
                                        getCurrentAppLocale(context),
                                        it.s_NameTChi, it.s_NameSChi, it.s_NameEng,
                                    )
                                } to data.contentTime?.toHkZonedLocalDateTime()
                            }
                        }
                    }
                },
            )
        }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed)
            .flowOn(Dispatchers.IO)
}
