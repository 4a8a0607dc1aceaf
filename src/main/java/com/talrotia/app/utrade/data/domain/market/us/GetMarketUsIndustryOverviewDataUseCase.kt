/*
 * Builds a flow of US industry rows whose related-stock name and percentage change are refreshed
 * for the rows inside the active range. The caller's quote type picks the path: a delayed snapshot
 * request for each range, or a streaming subscription through the data core library with a fixed
 * field list. Both paths copy the input list into a buffer, emit a copy at once, then merge each
 * update into buffer rows by related stock code and emit a new copy. Because of transformLatest, a
 * new range cancels the request or subscription made for the previous one.
 */
package com.talrotia.app.utrade.data.domain.market.us

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.MarketIndustryData
import com.talrotia.app.shared.dclb.model.toMarketIndustryData
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.data.domain.sliceOrMin
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketLeadStockUsResponseData
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketUsLeadStockDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.LocalDateTime
import kotlin.ranges.IntRange

/**
 * Holds no state of its own; each invocation builds its own buffer and map, so separate calls
 * never share rows.
 */
class GetMarketUsIndustryOverviewDataUseCase @Inject constructor() {
    companion object {
        /**
         * Fields asked for on the streaming path, built on first use; field "1" is also read below
         * to match a returned map to a buffer row.
         */
        private val fieldIds by lazy {
            listOf(
                "1",
                "2",
                "3",
                "4",
                "36",
                "40",
                "302"
            )
        }
    }

    /**
     * The returned flow is cold, so nothing is requested until it is collected, and its upstream
     * work runs on Dispatchers.IO.
     */
    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.US.USQuoteType,
        industryDataList: List<MarketIndustryData>,
        activeDataRange: StateFlow<IntRange?>,
        subscriberName: String,
    ): Flow<ApiResult<List<MarketIndustryData>>> = when (quotationRight) {
        // Each emission pairs the rows with the server content time; distinctUntilChanged compares
        // both, so an emission equal to the previous one is dropped.
        ConfigurationUtils.US.USQuoteType.DLSS -> flow<Pair<List<MarketIndustryData>, ZonedLocalDateTime?>> {
            val buffer = industryDataList.toMutableList()
            // associateBy keeps the last row for a duplicate code, so with two rows sharing a code
            // only the later one is updated through this map.
            val bufferMap = buffer.associateBy { it.relatedStockCode }

            // The first emission carries no time and shows the input rows before any quote
            // arrives.
            emit(buffer.map { it.copy() } to null)

            // A null range emits Loading, which changes no row but still leads to a copy being
            // emitted after the when below.
            activeDataRange.transformLatest { range ->
                if (range == null)
                    emitAll(flowOf(ApiResult.Loading))
                else emitAll(
                    flow {
                        // Rows in the range that have no related stock code are skipped and never
                        // requested.
                        val relatedStockCodes = industryDataList.sliceOrMin(range)
                            .mapNotNull { it.relatedStockCode }
                        // An Error from this inner flow reaches the collect below and is rethrown
                        // there, so a failed request ends the whole flow, not only this range.
                        when (
                            val result = MarketUsLeadStockDL.sendRequest(
                                requestData = MultiCodeQuoteseRequestParameter(codes = relatedStockCodes)
                            )
                        ) {
                            is HttpApi.Result.Error -> throw result.toDefaultException()
                            is HttpApi.Result.Success -> emit(
                                result.data.entries
                                    .mapNotNull { entry ->
                                        //find buffer by related stock code
                                        buffer.find { it.relatedStockCode == entry.s_Code }
                                            ?.let { bufferData ->
                                                MarketIndustryData(
                                                    industryCode = bufferData.industryCode,
                                                    industryName = bufferData.industryName,
                                                    industryChgPer = bufferData.industryChgPer,
                                                    relatedStockName = getCurrentAppLocale(context).getString(
                                                        entry.s_NameTChi,
                                                        entry.s_NameSChi,
                                                        entry.s_NameEng,
                                                    ),
                                                    relatedStockCode = bufferData.relatedStockCode,
                                                    relatedStockChgPer = entry.QOD_PercentChange?.toDoubleOrNull(),
                                                )
                                            }
                                    } to result.data.contentTime?.toZonedLocalDateTime()
                            )
                        }
                    }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed)
                        .flowOn(Dispatchers.IO)
                )
            }.collect { result ->
                when (result) {
                    is ApiResult.Error -> throw Exception(result.exception)
                    // Rows stay as they are; the copy emitted after the when still goes out, with
                    // the time taken from the result.
                    ApiResult.Loading -> {}
                    is ApiResult.Success -> {
                        // Returned entries whose code matches no buffer row are dropped earlier;
                        // for range codes A, B and C with a reply for A and C only, B keeps its
                        // old values.
                        result.data.forEach { updateData ->
                            bufferMap[updateData.relatedStockCode]?.updateWith(updateData)
                        }
                    }
                }

                // Copies of the buffer are emitted, so an earlier emission is not changed by later
                // updates.
                emit(buffer.map { it.copy() } to result.successZonedLocalDateTime)
            }
        }.distinctUntilChanged()
            .toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed)
            .flowOn(Dispatchers.IO)

        // Same buffering as the DLSS path, but times come from the local clock instead of the
        // server.
        ConfigurationUtils.US.USQuoteType.Streaming -> flow<Pair<List<MarketIndustryData>, LocalDateTime?>> {
            val buffer = industryDataList.toMutableList()
            val bufferMap = buffer.associateBy { it.relatedStockCode }

            emit(buffer.map { it.copy() } to null)

            // Each non-null range opens a new subscription under subscriberName for that range's
            // codes, and transformLatest cancels the earlier one.
            activeDataRange.transformLatest { range ->
                if (range == null)
                    // Loading here emits nothing, unlike the DLSS path, because the copy is
                    // emitted only inside the Success branch.
                    emitAll(flowOf(ApiResult.Loading))
                else emitAll(
                    DataCoreLibraryDataSource.getQuoteData(
                        context, UserMarket.US_CORE,
                        industryDataList
                            .sliceOrMin(range)
                            .mapNotNull { it.relatedStockCode }
                        , fieldIds, subscriberName,
                    )
                )
            }.collect { result ->
                when (result) {
                    is ApiResult.Error -> throw Exception(result.exception)
                    ApiResult.Loading -> {}
                    is ApiResult.Success -> {
                        // Each returned map is converted only when its field "1" value matches a
                        // buffer row's related stock code; other maps are dropped.
                        result.data.mapNotNull { map ->
                            val chartData = buffer.find {
                                it.relatedStockCode == map[toDclFieldKey("1")]
                            }
                            // The matched buffer row is passed in along with the map and the
                            // current app locale to build the update.
                            chartData?.let { map.toMarketIndustryData(getCurrentAppLocale(context), it) }
                        }.forEach { updateData ->
                            //update value with the same instance
                            bufferMap[updateData.relatedStockCode]?.updateWith(updateData)
                        }
                        // A fresh local time is stamped on each update so that
                        // distinctUntilChanged does not drop it.
                        emit(buffer.map { it.copy() } to LocalDateTime.getNow())
                    }
                }
            }
        }.distinctUntilChanged()
            .toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming)
            .flowOn(Dispatchers.IO)
    }
}
