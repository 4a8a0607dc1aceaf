/*
 * Builds a single stream of today's capital-flow figures for one fixed Hong Kong index code. It
 * does this by merging a one-off HTTP snapshot with an optional live subscription. The quote right
 * decides two things: which snapshot endpoint is called and how the result is tagged, and whether
 * a live subscription is opened at all. Results from both sources are folded by runningReduce, so
 * each emission is the latest combined state. Both source flows run their upstream work on
 * Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.quote.capital_flow.pie

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowIndexTodayData
import com.talrotia.app.utrade.feature.capital_flow.model.toCapitalFlowIndexTodayData
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow.QuoteMarketCapitalFlowTodayDL
import com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow.QuoteMarketCapitalFlowTodayRT
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.runningReduce
import kotlinx.datetime.LocalDateTime

class GetCapitalFlowMarketTodayDataUseCase @Inject constructor() {

    companion object {
        /**
         * The same single code is sent to the snapshot request and to the streaming subscription,
         * so both sources describe the same index.
         */
        private const val INDEX_CODE = "HSIS.AOI"
        /**
         * Identifies this use case's subscription to the streaming data source, keeping it apart
         * from other subscribers of the same quote.
         */
        private const val QUOTESE_SUBSCRIBER_NAME = "capital_flow_market_today"
    }

    /**
     * Emissions from the two sources may arrive in either order, so a streaming update can come
     * before the snapshot. runningReduce passes the first emission through unchanged, then
     * combines each later one with the value emitted before it.
     */
    operator fun invoke(
        context: Context,
        quotationRight: HK.HKQuoteType
    ): Flow<ApiResult<CapitalFlowIndexTodayData>> {
        // Snapshot and streaming results are merged into one running value
        return merge(
            snapshotData(context, quotationRight),
            streamingData(context, quotationRight)
        ).runningReduce { accumulator, value ->
            val accumulatorData = accumulator.successData
            // successData is null for Loading and Error results, and the when below relies on
            // that.
            val valueData = value.successData
            when {
                // Nothing usable has been accumulated yet, so the new result replaces it. A
                // Loading followed by an Error therefore surfaces the Error.
                accumulatorData == null -> value
                // A Loading or Error arriving after a success is dropped and the last good data is
                // kept. For example, a snapshot success followed by a streaming Error still emits
                // the snapshot data.
                valueData == null -> accumulator
                else -> {
                    // Both results hold data, so the newer values are layered onto the earlier
                    // ones. With a streaming right the tag becomes Streaming with the local clock.
                    // Otherwise the server time of the newer value is kept and the tag is Delayed.
                    ApiResult.Success(
                        data = accumulatorData.copyWithNewProperties(
                            newData = valueData,
                        ),
                        timeTag = if (quotationRight.isStreamingRight)
                            ApiResult.TimeTag.LocalProcessed(
                                ZonedLocalDateTime(
                                    LocalDateTime.getNow(),
                                    QuoteseApi.TIMEZONE_CHINESE
                                )
                            )
                        else
                            ApiResult.TimeTag.ServerProcessed(value.successZonedLocalDateTime),
                        connectionTag = if (quotationRight.isStreamingRight)
                            ApiResult.ConnectionTag.Streaming
                        else
                            ApiResult.ConnectionTag.Snapshot.Delayed,
                    )
                }
            }
        }
    }

    /**
     * Performs one HTTP request and reports the outcome, choosing the endpoint and connection tag
     * from the quote right.
     */
    private fun snapshotData(
        context: Context,
        quotationRight: HK.HKQuoteType
    ): Flow<ApiResult<CapitalFlowIndexTodayData>> {
        return apiResultFlow<CapitalFlowIndexTodayData> {
            // Loading is emitted before the request, so collectors see it before any result from
            // this source.
            emitLoading()
            when (quotationRight) {
                // DLSS and RTSS use the DL endpoint and are tagged as delayed snapshots.
                HK.HKQuoteType.DLSS, HK.HKQuoteType.RTSS -> {
                    QuoteMarketCapitalFlowTodayDL.sendRequest(
                        MultiCodeQuoteseRequestParameter(
                            codes = listOf(INDEX_CODE)
                        )
                    ).also { result ->
                        when (result) {
                            is HttpApi.Result.Error -> {
                                // Transport or server failures become an Error in the flow rather
                                // than a thrown exception.
                                emitError(
                                    exception = result.toDefaultException()
                                )
                            }

                            is HttpApi.Result.Success -> {
                                // Only the first entry is read. An empty entry list, or a
                                // conversion that returns null, yields null here.
                                val data = result.data.entries.firstOrNull()
                                    ?.let {
                                        it.toCapitalFlowIndexTodayData(context)
                                    }
                                // Missing data is reported as an Error carrying a plain Exception
                                // with no message.
                                if (data == null) {
                                    emitError(
                                        exception = Exception()
                                    )
                                } else {
                                    // The server's content time in HK is used when present. If
                                    // contentTime is absent, the time tag is built with a null
                                    // date-time.
                                    emitSuccess(
                                        data = data,
                                        timeTag = ApiResult.TimeTag.ServerProcessed(
                                            localDateTime = result.data.contentTime?.hk,
                                            timeZone = QuoteseApi.TIMEZONE_CHINESE
                                        ),
                                        connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed,
                                    )
                                }
                            }
                        }
                    }
                }

                // MobileLevy and Streaming use the RT endpoint; otherwise the handling matches the
                // DL branch above.
                HK.HKQuoteType.MobileLevy, HK.HKQuoteType.Streaming -> {
                    QuoteMarketCapitalFlowTodayRT.sendRequest(
                        MultiCodeQuoteseRequestParameter(
                            codes = listOf(INDEX_CODE)
                        )
                    ).also { result ->
                        when (result) {
                            is HttpApi.Result.Error -> {
                                emitError(
                                    exception = result.toDefaultException()
                                )
                            }

                            is HttpApi.Result.Success -> {
                                val data = result.data.entries.firstOrNull()
                                    ?.let {
                                        it.toCapitalFlowIndexTodayData(context)
                                    }
                                if (data == null) {
                                    emitError(
                                        exception = Exception()
                                    )
                                } else {
                                    // The only difference from the DL success path is the RealTime
                                    // snapshot tag.
                                    emitSuccess(
                                        data = data,
                                        timeTag = ApiResult.TimeTag.ServerProcessed(
                                            localDateTime = result.data.contentTime?.hk,
                                            timeZone = QuoteseApi.TIMEZONE_CHINESE
                                        ),
                                        connectionTag = ApiResult.ConnectionTag.Snapshot.RealTime,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Opens a live quote subscription for streaming rights. For other rights it returns a flow
     * that completes without emitting, so the merge then carries only the snapshot.
     */
    private fun streamingData(
        context: Context,
        quotationRight: HK.HKQuoteType
    ): Flow<ApiResult<CapitalFlowIndexTodayData>> {
        return if (quotationRight.isStreamingRight) {
            // Subscribes for the HK market using two field ids passed as strings.
            DataCoreLibraryDataSource.getQuoteData(
                context = context,
                market = UserMarket.HK,
                codes = listOf(INDEX_CODE),
                fieldIds = listOf("37", "538"),
                subscriberName = QUOTESE_SUBSCRIBER_NAME
            ).map { result ->
                when (result) {
                    is ApiResult.Loading, is ApiResult.Error -> result
                    is ApiResult.Success -> {
                        // As with the snapshot, only the first returned item is converted.
                        val data: CapitalFlowIndexTodayData? =
                            result.data.firstOrNull()?.let {
                                it.toCapitalFlowIndexTodayData(
                                    context = context
                                )
                            }
                        // An empty or unconvertible update becomes an Error. In invoke this is
                        // ignored once any success has been accumulated.
                        if (data == null) {
                            ApiResult.Error(
                                exception = Exception()
                            )
                        } else {
                            // Streaming updates carry no server time here, so each one is stamped
                            // with the device's current time in the Chinese time zone.
                            ApiResult.Success(
                                data = data,
                                timeTag = ApiResult.TimeTag.LocalProcessed(
                                    ZonedLocalDateTime(
                                        LocalDateTime.getNow(),
                                        QuoteseApi.TIMEZONE_CHINESE
                                    )
                                ),
                                connectionTag = ApiResult.ConnectionTag.Streaming
                            )
                        }
                    }
                }
            }.flowOn(Dispatchers.IO)
        } else {
            emptyFlow()
        }
    }
}
