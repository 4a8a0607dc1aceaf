/*
 * Builds a flow of quote rows for a fixed list of Hong Kong stock codes, fetching data only for
 * the part of the list chosen by activeDataRange. Both branches start with one row per code
 * holding only its code. Each time the range changes, flatMapLatest drops the previous fetch and
 * starts one for the new slice. Incoming rows are merged into that shared starting list, and after
 * every upstream result a fresh copy of the whole list is emitted. DLSS and RTSS send an HTTP
 * snapshot request stamped with the server content time, while MobileLevy and Streaming subscribe
 * through DataCoreLibraryDataSource and are stamped with local time.
 */
package com.talrotia.app.utrade.data.domain.market.hk

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.quote.formatQuoteVcmData
import com.talrotia.app.shared.dclb.model.toStockDataNew
import com.talrotia.app.shared.dclb.model.updateWith
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.data.domain.quote.CheckListedTodayUseCase
import com.talrotia.app.utrade.data.domain.sliceOrMin
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketHkStockDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime

/**
 * Its only dependency, CheckListedTodayUseCase, sets isListedToday on each parsed row in both
 * branches.
 */
class GetMarketHkIndustryDetailDataUseCase @Inject constructor(
    private val isListedToday: CheckListedTodayUseCase,
) {

    /**
     * Chooses the data path from quotationRight. Each path is a cold flow, so its list state is
     * built anew for every collector. The whole result runs on Dispatchers.IO because of the
     * trailing flowOn.
     */
    operator fun invoke(
        context: Context,
        quotationRight: HKQuoteType,
        codes: List<StockCode>,
        activeDataRange: StateFlow<IntRange?>,
        subscriberName: String,
    ): Flow<ApiResult<List<StockDataNew>>> = when (quotationRight) {
        HKQuoteType.DLSS, HKQuoteType.RTSS -> {
            flow<Pair<List<StockDataNew>, ZonedLocalDateTime?>> {
                val appLocale = context.getCurrentAppLocale()
                // These entries stay the merge target for the whole life of the flow and are never
                // replaced, so data fetched for an earlier range remains after the range moves on.
                // If codes repeats a code, associateBy keeps the last entry, so only that one is
                // updated through latestDataMap.
                val latestDataList = codes.map { StockDataNew(stockCode = it) }
                val latestDataMap = latestDataList.associateBy { it.stockCode }

                // The first emission carries the bare codes and a null time, before any request,
                // so a collector can show the full list at once. Copies are emitted because the
                // entries in latestDataList are merged into later.
                emit(latestDataList.map { it.copy() } to null)

                // When activeDataRange changes, flatMapLatest cancels the work for the previous
                // range, so only the newest range's result gets merged.
                activeDataRange.flatMapLatest { range ->
                    if (range == null) {
                        flowOf(ApiResult.Loading)
                    } else {
                        flow {
                            // One HTTP request goes out for the codes that sliceOrMin picks for
                            // the range. An Error result is thrown, and
                            // toApiResultFlowWithServerProcessedTime wraps what this inner flow
                            // produces.
                            val result = MarketHkStockDL.sendRequest(
                                MultiCodeQuoteseRequestParameter(
                                    codes.sliceOrMin(range).map { it.stringInServerRequestFormat })
                            )

                            when (result) {
                                is HttpApi.Result.Error -> throw result.toDefaultException()

                                is HttpApi.Result.Success -> {
                                    // Entries whose s_Code matches no requested code are dropped.
                                    // Each entry scans the whole list, so the cost grows with
                                    // entries times codes.
                                    val rangeData = result.data.entries.mapNotNull {
                                        latestDataList.firstOrNull { item ->
                                            item.stockCode.stringInServerRequestFormat == it.s_Code
                                        }?.let { originDataItem ->
                                            StockDataNew(
                                                stockCode = originDataItem.stockCode,
                                                name = getName(
                                                    appLocale,
                                                    it.s_NameTChi,
                                                    it.s_NameSChi,
                                                    it.s_NameEng
                                                ),
                                                nominal = it.QOD_Nominal?.toDoubleOrNull(),
                                                percentChange = it.QOD_PercentChange?.toDoubleOrNull(),
                                                change = it.QOD_Change?.toDoubleOrNull(),
                                                high = it.QOD_High?.toDoubleOrNull(),
                                                low = it.QOD_Low?.toDoubleOrNull(),
                                                w52High = it.QOS_52WkHigh?.toDoubleOrNull(),
                                                w52Low = it.QOS_52WkLow?.toDoubleOrNull(),
                                                mthHigh = it.S_1mthHigh?.toDoubleOrNull(),
                                                mthLow = it.S_1mthLow?.toDoubleOrNull(),
                                                turnover = it.QOD_Turnover?.toDoubleOrNull(),
                                                isSuspended = it.E_StkSuspendReminder == "1",
                                                isVcmStatusOn = it.D_VcmTrigger?.formatQuoteVcmData()?.isActive,
                                                eventStatus = it.E_EventRemindar,
                                                isListedToday = isListedToday(it.s_ListDate)
                                            )
                                        }
                                    }
                                    // The time comes from contentTime converted to Hong Kong zoned
                                    // time, and it is null when the response has none.
                                    emit(
                                        rangeData to result.data.contentTime?.toHkZonedLocalDateTime()
                                    )
                                }
                            }
                        }.toApiResultFlowWithServerProcessedTime(
                            connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed
                        ).flowOn(Dispatchers.IO)
                    }
                }.map { result ->
                    when (result) {
                        is ApiResult.Error -> {
                            // Rethrowing stops the collect below and ends the outer flow block, so
                            // no later range change is handled after an error.
                            throw Exception(result.exception)
                        }

                        // Loading merges nothing but still reaches the emit below, so a null range
                        // re-emits the current list unchanged.
                        ApiResult.Loading -> Unit

                        is ApiResult.Success -> {
                            // Rows are matched back by stockCode through latestDataMap, and a row
                            // whose code has no entry is skipped. The return value of updateWith
                            // is unused, so the merge relies on it changing the stored entry
                            // itself.
                            result.data.forEach { rangeDataItem ->
                                val originDataItem = latestDataMap[rangeDataItem.stockCode]
                                if (originDataItem != null) {
                                    originDataItem.updateWith(rangeDataItem)
                                }
                            }
                        }
                    }
                    // Every upstream result produces a copy of all entries. For example, with 10
                    // codes and a response for 2 of them, all 10 are emitted: 2 freshly merged and
                    // 8 with their last values.
                    emit(latestDataList.map { it.copy() } to result.successZonedLocalDateTime)
                }.collect()
            }.toApiResultFlowWithServerProcessedTime(
                connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed
            )
        }

        // Same list-and-merge scheme as above, but the data comes from a subscription and the
        // timestamp is local.
        HKQuoteType.MobileLevy, HKQuoteType.Streaming -> {
            flow<Pair<List<StockDataNew>, LocalDateTime?>> {
                val appLocale = context.getCurrentAppLocale()
                val latestDataList = codes.map { StockDataNew(stockCode = it) }
                val latestDataMap = latestDataList.associateBy { it.stockCode }

                emit(latestDataList.map { it.copy() } to null)

                // A null range again maps to Loading. Otherwise flatMapLatest stops collecting the
                // previous subscription's flow and collects the one for the new slice.
                activeDataRange.flatMapLatest { range ->
                    if (range == null) {
                        flowOf(ApiResult.Loading)
                    } else {
                        // The slice is turned into server-format strings, which are passed with
                        // fieldIds and subscriberName to getQuoteData.
                        val codeStrings =
                            codes.sliceOrMin(range).map { it.stringInServerRequestFormat }
                        DataCoreLibraryDataSource.getQuoteData(
                            context,
                            UserMarket.HK,
                            codeStrings,
                            fieldIds,
                            subscriberName
                        )
                    }
                }.map { result ->
                    when (result) {
                        is ApiResult.Error -> {
                            // As in the snapshot branch, an error ends the outer flow block, so
                            // later range changes are not followed.
                            throw Exception(result.exception)
                        }

                        // Loading falls through to the emit, re-sending the current list
                        // unchanged.
                        ApiResult.Loading -> Unit

                        is ApiResult.Success -> {
                            // Parse the response
                            result.data
                                .mapNotNull { responseDataItem ->
                                    val originCode = codes.firstOrNull {
                                        // A response row is tied to a requested code by comparing
                                        // its field "1" with the code's server-format string. Rows
                                        // with no match are dropped, and the search scans codes
                                        // for each row.
                                        it.stringInServerRequestFormat == responseDataItem.get(
                                            "1".toDclFieldKey()
                                        )
                                    }
                                    originCode?.let {
                                        // The cast lets toStockDataNew read the row as a map of
                                        // field keys to values. isListedToday receives the raw row
                                        // rather than a list date.
                                        @Suppress("UNCHECKED_CAST") (responseDataItem as Map<String, Any>).toStockDataNew(
                                            appLocale,
                                            it,
                                            isListedToday(responseDataItem)
                                        )
                                    }
                                }.forEach { originDataItem ->
                                    val dataItem = latestDataMap.getOrElse(originDataItem.stockCode) { null }
                                    // A parsed row whose code has no entry in latestDataMap is
                                    // ignored. Otherwise it is merged into the stored entry, and
                                    // the updateWith return value is again unused.
                                    if (dataItem != null) {
                                        dataItem.updateWith(originDataItem)
                                    }
                                }
                        }
                    }
                    // The timestamp is the local time at emission, unlike the snapshot branch,
                    // which uses the server content time.
                    emit(latestDataList.map { it.copy() } to LocalDateTime.getNow())
                }.collect()
            }.toApiResultFlowWithLocalProcessedTime(
                connectionTag = ApiResult.ConnectionTag.Streaming
            )
        }
    }.flowOn(Dispatchers.IO)

    companion object {
        // These field ids are requested with every subscription. Field "1" is the one the parser
        // compares against request codes.
        private val fieldIds = listOf(
            "49",
            "1",
            "2",
            "3",
            "4",
            "9",
            "10",
            "11",
            "12",
            "34",
            "41",
            "42",
            "40",
            "36",
            "37",
            "38",
            "43",
            "55",
            "217",
            "223",
            "286",
            "422",
            "217",
        )
    }
}
