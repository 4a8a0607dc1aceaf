/*
 * Produces a flow of Hong Kong industry rows whose related stock name and change percentage are
 * refreshed from quotes, with the source chosen by the quote right. The DLSS and RTSS rights
 * request a snapshot for the slice in activeDataRange each time that range changes. The MobileLevy
 * and Streaming rights subscribe to every code in chunks of 20 and merge whatever has arrived so
 * far. Both branches first emit copies of the input rows, then fold each result into the original
 * row objects by stock code through updateWith and emit fresh copies, wrapped as ApiResult with
 * server or local processed time.
 */
package com.talrotia.app.utrade.data.domain.market.hk

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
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
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketLeadStockDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime

/**
 * Holds no state, so each invoke call builds an independent cold flow.
 */
class GetMarketHkIndustryOverviewDataUseCase @Inject constructor() {

    /**
     * A null in activeDataRange means no rows are active yet; subscriberName is only used as a
     * prefix, with a chunk index added for each streaming subscription.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        industryDataList: List<MarketIndustryData>,
        activeDataRange: StateFlow<IntRange?>,
        subscriberName: String,
    ): Flow<ApiResult<List<MarketIndustryData>>> = when (quotationRight) {
        // This is the snapshot path: one request per active range, and an error result ends the
        // flow.
        ConfigurationUtils.HK.HKQuoteType.DLSS,
        ConfigurationUtils.HK.HKQuoteType.RTSS,
            -> flow<Pair<List<MarketIndustryData>, ZonedLocalDateTime?>> {
            // The list is new but holds the caller's row objects, so anything updateWith changes
            // on them also shows in industryDataList.
            val dataList = industryDataList.toMutableList()
            // With duplicate codes only the last row is kept as the key's value, so earlier rows
            // that share a code are never updated; all rows with a null code also share one key.
            val originalDataMap = dataList.associateBy { it.relatedStockCode }
            run {
                // Emitting at once with no time lets the rows show before any quote arrives.
                emit(dataList.map { it.copy() } to null)
            }
            // flatMapLatest cancels a request that is still in flight when the range changes, so
            // an old slice's result is never applied.
            activeDataRange
                .flatMapLatest { range ->
                    if (range == null) {
                        // No request is made until a range exists.
                        flowOf(ApiResult.Loading)
                    } else {
                        // Only the rows in the range slice are requested, and rows without a code
                        // are skipped.
                        flow {
                            when (
                                val result = MarketLeadStockDL.sendRequest(
                                    MultiCodeQuoteseRequestParameter(
                                        codes = industryDataList
                                            .sliceOrMin(range)
                                            .mapNotNull { it.relatedStockCode }
                                    )
                                )
                            ) {
                                is HttpApi.Result.Error -> throw result.toDefaultException()
                                is HttpApi.Result.Success -> emit(
                                    result.data.entries
                                        .mapNotNull { entry ->
                                            val baseData = dataList.find { it.relatedStockCode == entry.s_Code }
                                            // Quote entries whose code matches no row are dropped,
                                            // and when codes repeat, find uses the first matching
                                            // row.
                                            baseData?.run {
                                                // Industry fields come from the existing row, the
                                                // name is picked for the app locale from the three
                                                // name variants, and a change percentage that does
                                                // not parse becomes null.
                                                MarketIndustryData(
                                                    industryCode = industryCode,
                                                    industryName = industryName,
                                                    industryChgPer = industryChgPer,
                                                    relatedStockName = getName(context.getCurrentAppLocale(), entry.s_NameTChi, entry.s_NameSChi, entry.s_NameEng),
                                                    relatedStockCode = relatedStockCode,
                                                    relatedStockChgPer = entry.QOD_PercentChange?.toDoubleOrNull(),
                                                )
                                            }
                                        } to result.data.contentTime?.toHkZonedLocalDateTime()
                                )
                            }
                        }
                            .toApiResultFlowWithServerProcessedTime(
                                connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed,
                            )
                            .flowOn(Dispatchers.IO)
                    }
                }
                .collect { dataResult ->
                    if (dataResult is ApiResult.Error) throw Exception(dataResult.exception)
                    // A Loading result changes no rows, but the current rows are still emitted
                    // again below.
                    if (dataResult == ApiResult.Loading) {
                        // do nothing
                    } else if (dataResult is ApiResult.Success) {
                        // Error results have already been rethrown, so only successful data
                        // reaches this point.
                        dataResult.data.forEach {
                            val baseData = originalDataMap[it.relatedStockCode]
                            baseData?.updateWith(other = it)
                        }
                    }
                    // Copies are emitted, so an earlier emission is not changed by later updates.
                    emit(dataList.map { it.copy() } to dataResult.successZonedLocalDateTime)
                }
        }
            .toApiResultFlowWithServerProcessedTime(
                connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed,
            )
            .flowOn(Dispatchers.IO)

        // This is the streaming path: subscriptions stay open and each update from any chunk
        // triggers a new emission.
        ConfigurationUtils.HK.HKQuoteType.MobileLevy,
        ConfigurationUtils.HK.HKQuoteType.Streaming,
            -> flow<Pair<List<MarketIndustryData>, LocalDateTime?>> {
            // The rows are set up as in the snapshot path: a new list over the caller's objects,
            // keyed by code.
            val dataList = industryDataList.toMutableList()
            val originalDataMap = dataList.associateBy { it.relatedStockCode }
            run {
                // Emits the unmodified rows first, with no time.
                emit(dataList.map { it.copy() } to null)
            }
            // one subscription per chunk of 20 codes
            val dataFlows =
                industryDataList
                    .mapNotNull { it.relatedStockCode }
                    .chunked(20)
                    .mapIndexed { index, chunk ->
                        DataCoreLibraryDataSource.getQuoteData(
                            context = context,
                            market = UserMarket.HK,
                            codes = chunk,
                            fieldIds = fieldIds,
                            subscriberName = "${subscriberName}_$index",
                        )
                    }
            // combine waits until every chunk has emitted once. For example, 45 codes give chunks
            // of 20, 20 and 5, subscribed as subscriberName_0, _1 and _2.
            combine(dataFlows) { results ->
                if (results.any { it !is ApiResult.Loading }) {
                    // The flow fails only if every chunk has an error, so data from the chunks
                    // that succeed is still applied.
                    if (results.all { it is ApiResult.Error }) throw Exception()

                    // Chunks that have no successData add nothing here.
                    results.flatMap { it.successData ?: emptyList() }
                        .mapNotNull { fieldMap ->
                            val baseData = dataList.find { industryData -> industryData.relatedStockCode == fieldMap["1".toDclFieldKey()] }
                            // Field maps whose code field matches no row are discarded.
                            if (baseData != null) {
                                // The base row supplies the fields that the quote does not carry.
                                fieldMap.toMarketIndustryData(context.getCurrentAppLocale(), baseData)
                            } else {
                                null
                            }
                        }
                        .forEach {
                            // Each parsed row is written back into the shared row object for its
                            // code.
                            val baseData = originalDataMap[it.relatedStockCode]
                            baseData?.updateWith(other = it)
                        }
                }
            }
                .collect {
                    // Each item is copied so every emission carries new objects, as in the
                    // snapshot branch.
                    emit(dataList.map { it.copy() } to LocalDateTime.getNow())
                }
        }
            .toApiResultFlowWithLocalProcessedTime(
                connectionTag = ApiResult.ConnectionTag.Streaming,
            )
            .flowOn(Dispatchers.IO)
    }

    companion object {
        /**
         * Field 1 is the code that each quote's field map is matched on; the whole list is sent as
         * fieldIds in every chunk subscription.
         */
        private val fieldIds by lazy {
            listOf(
                "1",// Code
                "2",
                "3",
                "4",
                "36",
                "40",
            )
        }
    }
}
