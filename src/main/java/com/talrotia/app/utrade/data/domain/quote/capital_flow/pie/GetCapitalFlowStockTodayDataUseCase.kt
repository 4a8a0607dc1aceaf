/*
 * Builds the capital-flow pie data for one Hong Kong stock as a single flow of ApiResult values. A
 * one-shot HTTP snapshot and, only when the quote type has streaming right, a live subscription
 * run side by side through merge. runningReduce then folds their results so each new success is
 * layered onto the last one with copyWithNewProperties. Loading and error results pass through
 * only until the first success; after that they are dropped in favour of the last good data.
 */
package com.talrotia.app.utrade.data.domain.quote.capital_flow.pie

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowStockTodayData
import com.talrotia.app.utrade.feature.capital_flow.model.toCapitalFlowStockTodayData
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow.QuoteCapitalFlowTodayDL
import com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow.QuoteCapitalFlowTodayRT
import com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow.QuoteCapitalFlowTodayResponseData
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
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

/**
 * [GetCapitalFlowStockTodayDataUseCase] returns the pie chart data of the given stock & quote type,
 * merging a snapshot with streaming updates when the quote type has streaming right.
 */
class GetCapitalFlowStockTodayDataUseCase @Inject constructor() {

    companion object {
        /**
         * Passed as subscriberName to DataCoreLibraryDataSource.getQuoteData in streamingData.
         */
        private const val QUOTESE_SUBSCRIBER_NAME = "capital_flow_stock_today"
    }

    /**
     * Both sources receive the same server-format code string, so snapshot and stream describe the
     * same stock.
     */
    operator fun invoke(
        context: Context,
        stockCode: StockCode,
        quotationRight: HKQuoteType,
    ): Flow<ApiResult<CapitalFlowStockTodayData>> {
        return merge(
            snapshotData(context, stockCode.stringInServerRequestFormat, quotationRight),
            streamingData(context, stockCode.stringInServerRequestFormat, quotationRight),
        ).runningReduce { accumulator: ApiResult<CapitalFlowStockTodayData>, value: ApiResult<CapitalFlowStockTodayData> ->
            val nScopeAccumulatorData = accumulator.successData ?: return@runningReduce value
            // An error or loading result arriving after a success is dropped. For example,
            // snapshot Success(A) followed by a streaming Loading still emits A, and a later
            // streaming Success(B) emits A.copyWithNewProperties(B).
            val nScopeNewValueData = value.successData ?: return@runningReduce accumulator
            ApiResult.Success(
                data = nScopeAccumulatorData.copyWithNewProperties(nScopeNewValueData),
                timeTag = if (quotationRight.isStreamingRight) {
                    // With streaming right the merged data may contain stream fields, so it is
                    // stamped with the current local time in the Chinese time zone rather than a
                    // server time.
                    ApiResult.TimeTag.LocalProcessed(
                        ZonedLocalDateTime(
                            LocalDateTime.getNow(),
                            QuoteseApi.TIMEZONE_CHINESE,
                        )
                    )
                } else {
                    // Without streaming right, the newer value's own server time is carried
                    // forward.
                    ApiResult.TimeTag.ServerProcessed(
                        value.successZonedLocalDateTime,
                    )
                },
                connectionTag = if (quotationRight.isStreamingRight) {
                    ApiResult.ConnectionTag.Streaming
                } else {
                    ApiResult.ConnectionTag.Snapshot.Delayed
                },
            )
        }
    }

    private fun snapshotData(
        context: Context,
        code: String,
        quotationRight: HKQuoteType,
    ): Flow<ApiResult<CapitalFlowStockTodayData>> = apiResultFlow {
        // Loading is emitted before the request, so collectors see it before the network call
        // completes.
        emitLoading()
        // Get Response
        val quoteResponse: HttpApi.Result<QuoteCapitalFlowTodayResponseData> =
            when (quotationRight) {
                // MobileLevy and Streaming use the RT endpoint; DLSS and RTSS use the DL endpoint.
                // Both send a list holding only the one code.
                HKQuoteType.MobileLevy,
                HKQuoteType.Streaming,
                -> QuoteCapitalFlowTodayRT.sendRequest(
                    requestData = MultiCodeQuoteseRequestParameter(
                        listOf(code),
                    )
                )

                HKQuoteType.DLSS,
                HKQuoteType.RTSS,
                -> QuoteCapitalFlowTodayDL.sendRequest(
                    requestData = MultiCodeQuoteseRequestParameter(
                        listOf(code),
                    )
                )
            }
        // An HTTP error becomes an error result via toDefaultException, and no success is emitted
        // for this snapshot.
        when (quoteResponse) {
            is HttpApi.Result.Error -> emitError(quoteResponse.toDefaultException())
            is HttpApi.Result.Success -> {
                // Process & Emit the result
                val realtimeResponseData: QuoteCapitalFlowTodayResponseData =
                    quoteResponse.data
                // Only the first entry is converted; any further entries are ignored.
                val f1SCode = realtimeResponseData.entries.firstOrNull()
                    ?.toCapitalFlowStockTodayData(context)
                if (f1SCode != null) {
                    // contentTime?.hk may be null, in which case the server time tag carries a
                    // null local time.
                    emitSuccess(
                        data = f1SCode,
                        timeTag = ApiResult.TimeTag.ServerProcessed(
                            localDateTime = realtimeResponseData.contentTime?.hk,
                            timeZone = QuoteseApi.TIMEZONE_CHINESE
                        ),
                        // Delayed quote types get their snapshot from the delayed endpoint
                        connectionTag = when (quotationRight) {
                            HKQuoteType.MobileLevy,
                            HKQuoteType.Streaming,
                            -> ApiResult.ConnectionTag.Snapshot.RealTime

                            HKQuoteType.DLSS,
                            HKQuoteType.RTSS,
                            -> ApiResult.ConnectionTag.Snapshot.Delayed
                        },
                    )
                } else {
                    // An empty entries list yields an error with no message.
                    emitError(Exception())
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    private fun streamingData(
        context: Context,
        code: String,
        quotationRight: HKQuoteType,
    ): Flow<ApiResult<CapitalFlowStockTodayData>> {
        // Emit empty flow immediately if user do not have streaming right
        if (!quotationRight.isStreamingRight) {
            // emptyFlow completes at once, so merge then carries only the snapshot results.
            return emptyFlow()
        }

        // Subscribes to HK quote data for the single code, limited to the three listed field ids.
        return DataCoreLibraryDataSource.getQuoteData(
            context = context,
            market = UserMarket.HK,
            codes = listOf(code),
            fieldIds = listOf("37", "284", "540"),
            subscriberName = QUOTESE_SUBSCRIBER_NAME,
        )
            .map { it: ApiResult<List<Map<*, *>>> ->
                when (it) {
                    is ApiResult.Error -> it

                    is ApiResult.Loading -> it

                    is ApiResult.Success -> {
                        // The result is null when the list is empty or its first element is not a
                        // Map; that case becomes an error below.
                        val capitalFlowData: CapitalFlowStockTodayData? =
                            (it.data.firstOrNull() as? Map<String, *>?)?.toCapitalFlowStockTodayData(
                                context
                            )
                        if (capitalFlowData == null) {
                            // The error travels through merge, and runningReduce discards it once
                            // any success has been emitted.
                            ApiResult.Error(Exception())
                        } else {
                            // Each stream update is stamped with local time and the Streaming tag,
                            // matching what the merge step applies to combined results.
                            ApiResult.Success(
                                data = capitalFlowData,
                                timeTag = ApiResult.TimeTag.LocalProcessed(
                                    ZonedLocalDateTime(
                                        LocalDateTime.getNow(),
                                        QuoteseApi.TIMEZONE_CHINESE,
                                    )
                                ),
                                connectionTag = ApiResult.ConnectionTag.Streaming,
                            )
                        }
                    }
                }
            }
            .flowOn(Dispatchers.IO)
    }
}
