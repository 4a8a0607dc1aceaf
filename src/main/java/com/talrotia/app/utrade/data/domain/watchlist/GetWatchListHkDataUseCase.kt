/*
 * Builds a flow of watch-list rows for Hong Kong stocks, picking the data source by quote
 * entitlement. Streaming entitlements subscribe to quote data in chunks of 20 codes and merge the
 * chunk streams. Snapshot entitlements send one HTTP request per chunk, in turn. Both paths first
 * emit empty rows with no timestamp. Each later batch is folded into one shared set of rows keyed
 * by stock code, and the whole list is emitted again with a timestamp, wrapped as ApiResult on the
 * IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.watchlist

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.toStockDataNew
import com.talrotia.app.shared.dclb.model.updateWith
import com.talrotia.app.shared.dclb.model.quote.formatQuoteVcmData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.getName
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.quote.CheckListedTodayUseCase
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketHkStockEntry
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketHkStockSimple
import com.talrotia.app.utrade.shared.api.quotese.content.watchlist.WatchListHkStockExpandDL
import com.talrotia.app.utrade.shared.api.quotese.content.watchlist.WatchListHkStockExpandResponseDataResponseData
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.app.utrade.util.quote.StockDataCachingHandler
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.datetime.LocalDateTime

/**
 * The injected helpers turn raw codes into StockCode (null when a code cannot be formatted), judge
 * whether a stock listed today, and keep a quote and name cache that both branches write before
 * building rows.
 */
class GetWatchListHkDataUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
    private val isListedToday: CheckListedTodayUseCase,
    private val cachingHandler: StockDataCachingHandler
) {

    /**
     * Returns a cold flow, so nothing is requested until it is collected. subscriberName is only
     * used in the streaming branch, as the prefix of each chunk's subscriber name.
     */
    operator fun invoke(
        context: Context,
        quotationRight: HKQuoteType,
        stockCodes: List<StockCode>,
        activeDataRange: Flow<IntRange>,
        subscriberName: String = DEFAULT_SUBSCRIBER_NAME
    ): Flow<ApiResult<List<StockDataNew>>> {
        return when (quotationRight) {
            HKQuoteType.MobileLevy,
            HKQuoteType.Streaming -> {
                flow {
                    val appLocale = getCurrentAppLocale(context)

                    // Rows keep the order of stockCodes. The map points at the same row objects,
                    // so updates through it change the list. For a duplicated code, associateBy
                    // keeps only the last row, so earlier duplicates stay empty.
                    val stockDataList: List<StockDataNew> = stockCodes.map { StockDataNew(stockCode = it) }
                    val stockDataListByStockCode: Map<StockCode, StockDataNew> = stockDataList.associateBy { it.stockCode }
                    // The first emission carries bare rows and a null time so the list can show at
                    // once, before any quote arrives.
                    emit(stockDataList to null)

                    // For example, 45 codes give chunks of 20, 20 and 5, subscribed as
                    // "home_watchlist_hk_data_0", "_1" and "_2" by default.
                    val chunkedStockCodes = stockCodes.chunked(size = 20)

                    val stockDataMapFlowList = chunkedStockCodes.mapIndexed { index, chunk ->
                        DataCoreLibraryDataSource.getQuoteData(
                            context,
                            UserMarket.HK,
                            chunk.map { it.stringInServerRequestFormat },
                            fieldIds,
                            "${subscriberName}_$index"
                        )
                    }

                    // merge collects every chunk subscription at once, so results from different
                    // chunks arrive interleaved and in any order.
                    val mergedFlow = stockDataMapFlowList.merge()

                    mergedFlow.collect { apiResult ->
                        when (apiResult) {
                            // Loading adds nothing, because the empty rows were already emitted.
                            ApiResult.Loading -> Unit

                            is ApiResult.Success -> {
                                // Quote maps whose code cannot be formatted are dropped. The cache
                                // is updated for each kept map before it is turned into a row.
                                val updatedStockDataList: List<StockDataNew> =
                                    apiResult.data.mapNotNull { stockPriceDataMap ->
                                        val stockCode: StockCode = formatStockCode.formatFromMap(stockPriceDataMap) ?: return@mapNotNull null

                                        cachingHandler.updateCache(stockCode.stringInServerRequestFormat, stockPriceDataMap)

                                        // The cast assumes every key in the quote map is a String.
                                        @Suppress("UNCHECKED_CAST") (stockPriceDataMap as Map<String, Any>).toStockDataNew(
                                            appLocale = appLocale,
                                            stockCode = stockCode,
                                            isListedToday = isListedToday(stockPriceDataMap)
                                        )
                                    }

                                // Codes not in the requested list are skipped. updateWith changes
                                // the shared row in place, so fields from earlier batches stay
                                // until a later batch replaces them.
                                updatedStockDataList.forEach { stockData: StockDataNew ->
                                    val existingStockData: StockDataNew = stockDataListByStockCode[stockData.stockCode] ?: return@forEach
                                    existingStockData.updateWith(other = stockData)
                                }

                                // Each row is copied, so the emitted list holds new row objects
                                // apart from the shared rows that later batches change. The time
                                // is local, not from the server.
                                emit(stockDataList.map { it.copy() } to LocalDateTime.getNow())
                            }

                            is ApiResult.Error -> {
                                // Throwing ends the merged collection, which stops every chunk's
                                // subscription, not just the one that failed.
                                throw Exception(apiResult.exception)
                            }
                        }
                    }
                }.toApiResultFlowWithLocalProcessedTime(
                    connectionTag = ApiResult.ConnectionTag.Streaming
                ).flowOn(Dispatchers.IO)
            }

            HKQuoteType.DLSS,
            HKQuoteType.RTSS -> {
                flow {
                    val appLocale = getCurrentAppLocale(context)

                    // Same setup as the streaming branch: the shared rows, the lookup by code, and
                    // the untimed first emission.
                    val stockDataList: List<StockDataNew> = stockCodes.map { StockDataNew(stockCode = it) }
                    val stockDataListByStockCode: Map<StockCode, StockDataNew> = stockDataList.associateBy { it.stockCode }
                    emit(stockDataList to null)

                    // The chunk size is the snapshot API's limit on codes per request.
                    val chunkedStockCodes = stockCodes.chunked(size = MarketHkStockSimple.MAX_REQUESTED_CODE_COUNT)

                    // Chunks are requested one after another. Each success emits the whole list,
                    // so rows fill in chunk by chunk. A failing chunk throws after the earlier
                    // chunks have been emitted, and no later chunk is requested.
                    for (chunk in chunkedStockCodes) {
                        val result =
                            WatchListHkStockExpandDL.sendRequest(
                                MultiCodeQuoteseRequestParameter(
                                    chunk.map { it.stringInServerRequestFormat }
                                )
                            )

                        when (result) {
                            is HttpApi.Result.Error -> throw result.toDefaultException()

                            is HttpApi.Result.Success -> {
                                val response: WatchListHkStockExpandResponseDataResponseData = result.data

                                val updatedStockDataList: List<StockDataNew> =
                                    response.entries.mapNotNull { entry: MarketHkStockEntry ->
                                        val stockCode: StockCode = formatStockCode(entry.s_Code) ?: return@mapNotNull null

                                        // All three name scripts are cached under the
                                        // server-format code.
                                        cachingHandler.cacheName(
                                            code = stockCode.stringInServerRequestFormat,
                                            tcName = entry.s_NameTChi,
                                            scName = entry.s_NameSChi,
                                            engName = entry.s_NameEng
                                        )

                                        StockDataNew(
                                            stockCode = stockCode,
                                            name = entry.getName(appLocale),
                                            nominal = entry.QOD_Nominal?.toDoubleOrNull(),
                                            percentChange = entry.QOD_PercentChange?.toDoubleOrNull(),
                                            change = entry.QOD_Change?.toDoubleOrNull(),
                                            high = entry.QOD_High?.toDoubleOrNull(),
                                            low = entry.QOD_Low?.toDoubleOrNull(),
                                            w52High = entry.QOS_52WkHigh?.toDoubleOrNull(),
                                            w52Low = entry.QOS_52WkLow?.toDoubleOrNull(),
                                            mthHigh = entry.S_1mthHigh?.toDoubleOrNull(),
                                            mthLow = entry.S_1mthLow?.toDoubleOrNull(),
                                            turnover = entry.QOD_Turnover?.toDoubleOrNull(),
                                            isSuspended = (entry.E_StkSuspendReminder == "1"),
                                            isVcmStatusOn = entry.D_VcmTrigger?.formatQuoteVcmData()?.isActive,
                                            eventStatus = entry.E_EventRemindar,
                                            isListedToday = isListedToday(entry.s_ListDate)
                                        )
                                    }

                                // Merged into the shared rows the same way as in the streaming
                                // branch. Entries for codes that were not requested are ignored.
                                updatedStockDataList.forEach { stockData: StockDataNew ->
                                    val existingStockData: StockDataNew = stockDataListByStockCode[stockData.stockCode] ?: return@forEach
                                    existingStockData.updateWith(other = stockData)
                                }

                                // The timestamp comes from the response's content time in Hong
                                // Kong local time, and is null if the response has none.
                                val contentDateTime = response.contentTime?.toHkZonedLocalDateTime()

                                emit(stockDataList.map { it.copy() } to contentDateTime)
                            }
                        }
                    }
                }.toApiResultFlowWithServerProcessedTime(
                    connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed
                ).flowOn(Dispatchers.IO)
            }
        }
    }

    companion object {
        /**
         * Base for the per-chunk subscriber names when the caller gives none.
         */
        private const val DEFAULT_SUBSCRIBER_NAME: String = "home_watchlist_hk_data"

        /**
         * The same list of field ids is sent with every streaming chunk subscription.
         */
        private val fieldIds: List<String> = listOf(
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
            "49",
            "217",
            "223",
            "286",
            "422"
        )
    }
}
