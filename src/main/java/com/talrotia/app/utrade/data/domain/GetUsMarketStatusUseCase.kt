/*
 * Produces a flow of US market status, using either a live stream or one delayed snapshot
 * depending on the caller's quotation right. The streaming branch turns data-store rows into
 * status and local-time pairs, which the wrapper turns into results tagged as streaming. The
 * snapshot branch sends one quote request and emits loading, then an error or a success. Both
 * branches run upstream on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain

import android.content.Context

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.QuoteUsMarketStatusDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime

class GetUsMarketStatusUseCase @Inject constructor() {
    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.US.USQuoteType,
        subscriberName: String = "us_market_status"
    ): Flow<ApiResult<UsMarketStatus>> {
        // Only a streaming right reads the data store; any other right falls back to the delayed
        // request.
        return if (quotationRight.isStreamingRight()) {
            flow { // Get US market status from DCL store
                // A success batch may hold many rows, and only rows whose key "1" field equals
                // "US" and that carry key "302" yield a status, so one batch can emit zero or
                // several values.
                DataCoreLibraryDataSource.getMarketStatus(context, subscriberName).collect { result ->
                    when (result) {
                        is ApiResult.Success -> result.data
                            .filter { it[toDclFieldKey("1")] == "US" && it.containsKey(
                                toDclFieldKey("302")
                            ) }
                            .forEach { data ->
                                val status = UsMarketStatus.fromKey(data[toDclFieldKey("302")] as? String)
                                emit(status to LocalDateTime.getNow())
                            }
                        is ApiResult.Error -> throw Exception()
                        // Loading results are ignored, so nothing is emitted until the store
                        // delivers data.
                        ApiResult.Loading -> { }
                    }
                }
            }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming)
        } else {
            apiResultFlow {
                // Loading goes out before the request so collectors see progress while it runs.
                emitLoading()
                val result = QuoteUsMarketStatusDL.sendRequest(
                    SingleCodeQuoteseRequestParameter("US")
                )
                when (result) {
                    is HttpApi.Result.Error -> emitError(result.toDefaultException())
                    is HttpApi.Result.Success -> {
                        with(result.data) {
                            val status = UsMarketStatus.fromKey(entry.d_TradeStatus)
                            // The time tag takes the response's content time, which is null when
                            // none was returned.
                            emitSuccess(
                                status,
                                ApiResult.TimeTag.ServerProcessed(contentTime?.toZonedLocalDateTime()),
                                ApiResult.ConnectionTag.Snapshot.Delayed
                            )
                        }
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
