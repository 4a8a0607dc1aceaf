/*
 * Fetches a real-time snapshot quote for one stock from the UMS quote service as a Flow of
 * ApiResult. It emits loading, then either the request error or a success carrying the
 * caller-transformed entry, the quote count and the server content time read in the Chinese time
 * zone. The work runs on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.quote

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.ums.UmsApi
import com.talrotia.app.utrade.shared.api.ums.quote.Quote
import com.talrotia.app.utrade.shared.api.ums.quote.QuoteRtssEntry
import com.talrotia.app.utrade.shared.api.ums.quote.QuoteRtssRequestParameter
import com.talrotia.app.utrade.shared.api.ums.quote.QuoteRtssResponseData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetQuoteHkRtssDataUseCase @Inject constructor() {
    /**
     * The caller maps the raw entry into its own type T, which is null when the response has no
     * entry.
     */
    operator fun <T> invoke(
        userId: String?,
        sessionId: String?,
        code: StockCode,
        transform: suspend (QuoteRtssEntry) -> T,
    ): Flow<ApiResult<QuoteRtssData<T?>>> = apiResultFlow {
        // Loading is emitted before the request starts, so collectors can show progress while it
        // runs.
        emitLoading()
        when (
            val result = Quote.sendRequest(
                QuoteRtssRequestParameter(
                    sessionId = sessionId,
                    code = code.stringInServerRequestFormat,
                    userId = userId,
                    company = "uob",
                ),
            )
        ) {
            is UmsApi.Result.Error -> emitError(result.toDefaultException())
            is UmsApi.Result.Success -> {
                // The cast throws ClassCastException inside the flow if the success data is any
                // other type.
                val data = result.data as QuoteRtssResponseData
                emitSuccess(
                    data = QuoteRtssData(
                        // A failing transform yields no entry instead of an error
                        data = data.entry?.let { runCatching { transform(it) }.getOrNull() },
                        quoteCount = data.quoteCount,
                    ),
                    timeTag = ApiResult.TimeTag.ServerProcessed(
                        localDateTime = data.contentTime,
                        timeZone = QuoteseApi.TIMEZONE_CHINESE,
                    ),
                    connectionTag = ApiResult.ConnectionTag.Snapshot.RealTime,
                )
            }
        }
    }.flowOn(Dispatchers.IO)
}
