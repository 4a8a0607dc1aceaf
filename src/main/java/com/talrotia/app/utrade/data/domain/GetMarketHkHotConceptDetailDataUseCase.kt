/*
 * Builds a flow of per-sector stock lists for Hong Kong hot-concept details, taking one of two
 * data paths chosen by the user's quote right. The DLSS/RTSS path requests all sector codes over
 * HTTP in batches of 50, combines the batch responses, matches entries back to each sector's
 * codes, sorts them and pairs the result with the latest content time. The MobileLevy/Streaming
 * path first emits placeholder objects, then subscribes to quote batches of 20 and, on every
 * update, merges the new data into a shared map and emits again. Both paths are wrapped as
 * ApiResult flows and run on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.toStockDataNew
import com.talrotia.app.shared.dclb.model.updateWith
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.shared.util.latestOrNull
import com.talrotia.app.utrade.data.domain.quote.CheckListedTodayUseCase
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketHkStockDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.datetime.LocalDateTime

/**
 * formatStockCode turns a raw server code into a StockCode, and isListedToday decides the
 * listed-today flag for each entry.
 */
class GetMarketHkHotConceptDetailDataUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
    private val isListedToday: CheckListedTodayUseCase
) {
    /**
     * Every sector in the result keeps its key, because associateWith is used; a sector whose
     * codes find no data maps to an empty list.
     */
    operator fun invoke(
        context: Context,
        quotationRight: HKQuoteType,
        sorting: QuoteseDataSorting,
        sectors: List<FormattedSectorData>,
        subscriberName: String,
    ): Flow<ApiResult<Map<FormattedSectorData, List<StockDataNew>>>> {
        return when (quotationRight) {
            HKQuoteType.DLSS, HKQuoteType.RTSS -> flow {
                val appLocale = context.getCurrentAppLocale()
                // A code shared by several sectors appears here once per sector, so it is
                // requested once per occurrence.
                val codes = sectors.flatMap { it.relatedCodes }

                // Each batch flow emits once or throws; for example, 120 codes give batches of 50,
                // 50 and 20, which is three requests.
                val allEntriesFlows = codes.chunked(size = 50).map { stockCodes ->
                    flow {
                        val contentRequestParameter = MultiCodeQuoteseRequestParameter(
                            codes = stockCodes.map { stockCode -> stockCode.stringInServerRequestFormat }
                        )

                        // An HTTP error throws out of the batch flow, which ends the combined
                        // flow; toApiResultFlowWithServerProcessedTime then turns that into an
                        // ApiResult.
                        when (val response = MarketHkStockDL.sendRequest(contentRequestParameter)) {
                            is HttpApi.Result.Success -> emit(response.data)
                            is HttpApi.Result.Error -> throw response.toDefaultException()
                        }
                    }
                }

                // This is written inside the combine transform and read in collect, so each
                // emitted pair carries the time computed for that same combination.
                var latestContentTime: ZonedLocalDateTime? = null

                // combine waits until every batch flow has emitted at least once; because each
                // batch emits only once, the result is produced once.
                combine(allEntriesFlows) { allEntries ->
                    latestContentTime =
                        allEntries.mapNotNull { marketHkStockSuccessInfo -> marketHkStockSuccessInfo.contentTime?.toHkZonedLocalDateTime() }
                            .latestOrNull()

                    // All batch entries are flattened so that a sector's codes can be matched no
                    // matter which batch returned them.
                    val entries = allEntries.flatMap { marketHkStockSuccessInfo -> marketHkStockSuccessInfo.entries }

                    // Codes missing from the responses are skipped, and if a code appears in more
                    // than one entry, the first entry wins.
                    sectors.associateWith { sector ->
                        sector.relatedCodes.mapNotNull { stockCode ->
                            entries.firstOrNull { marketHkStockEntry ->
                                marketHkStockEntry.s_Code == stockCode.stringInServerRequestFormat
                            }
                        }.mapNotNull { marketHkStockEntry ->
                            val formattedStockCode =
                                formatStockCode(code = marketHkStockEntry.s_Code)
                                ?: StockCode(
                                    string = marketHkStockEntry.s_Code.orEmpty(),
                                    stockMarket = StockMarket.HK
                                )

                            // When formatStockCode returns null, the raw code is used with the HK
                            // market instead, and an empty string is used if s_Code is null.
                            marketHkStockEntry.toStockData(
                                appLocale = appLocale,
                                stockCode = formattedStockCode,
                                isListedToday = isListedToday(listDate = marketHkStockEntry.s_ListDate)
                            )
                        }.sortedBy(sorting = sorting)
                    }
                }.collect {
                    // The time is null when no entry carries a content time.
                    emit(it to latestContentTime)
                }
            }.toApiResultFlowWithServerProcessedTime(
                connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed
            )

            HKQuoteType.MobileLevy, HKQuoteType.Streaming -> {
                flow {
                    val appLocale = context.getCurrentAppLocale()
                    val codes = sectors.flatMap { it.relatedCodes }

                    // Placeholders hold only the code, so the UI gets every stock before any quote
                    // arrives.
                    val stockDataList = codes.map { stockCode -> StockDataNew(stockCode = stockCode) }
                    // Duplicate codes collapse into one map entry, so sectors that share a code
                    // share the same object.
                    val stockDataMap = stockDataList.associateBy { stockData -> stockData.stockCode }

                    // The first emission has no data time, so null is paired with it.
                    emit(stockDataMap.associateAndSort(sectorList = sectors, sorting = sorting) to null)

                    // The batch index makes each subscriber name distinct, for example "name_0"
                    // and "name_1" for a subscriberName of "name".
                    val allFlows = codes.chunked(size = 20).mapIndexed { i, stockCodes ->
                        DataCoreLibraryDataSource.getQuoteData(
                            context = context,
                            market = UserMarket.HK,
                            codes = stockCodes.map { it.stringInServerRequestFormat },
                            fieldIds = fieldIds,
                            subscriberName = "${subscriberName}_$i"
                        )
                    }

                    // The batches are merged, so an update from any one batch rebuilds and emits
                    // all sectors; Loading is ignored, and an Error ends the flow.
                    allFlows.merge().collect { dclApiResult ->
                        when (dclApiResult) {
                            is ApiResult.Error -> throw Exception(dclApiResult.exception)
                            ApiResult.Loading -> Unit
                            is ApiResult.Success -> {
                                // Quote rows are matched back to the requested codes by comparing
                                // the value under field key "1" with the server-format code.
                                dclApiResult.data.mapNotNull { quoteData ->
                                    val stockCode = codes.firstOrNull { stockCode ->
                                        stockCode.stringInServerRequestFormat == quoteData[toDclFieldKey("1")]
                                    }

                                    if (stockCode == null)
                                        return@mapNotNull null

                                    // The converted data is merged into the existing placeholder
                                    // with updateWith, so the map's objects change in place and
                                    // later emissions keep the fields gathered earlier; rows for
                                    // codes not in the map change nothing.
                                    @Suppress("UNCHECKED_CAST") (quoteData as Map<String, Any>).toStockDataNew(
                                        appLocale = appLocale,
                                        stockCode = stockCode,
                                        isListedToday = isListedToday(map = quoteData)
                                    )
                                }.forEach { stockDataNew -> stockDataMap[stockDataNew.stockCode]?.updateWith(other = stockDataNew) }

                                // The local time of each update is used, because no server time is
                                // read on this path.
                                emit(stockDataMap.associateAndSort(sectorList = sectors, sorting = sorting) to LocalDateTime.getNow())
                            }
                        }
                    }
                }.toApiResultFlowWithLocalProcessedTime(
                    connectionTag = ApiResult.ConnectionTag.Streaming
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Builds each sector's list from the shared map in the order the sorting gives, dropping any
     * code that has no map entry.
     */
    private fun Map<StockCode, StockDataNew>.associateAndSort(sectorList: List<FormattedSectorData>, sorting: QuoteseDataSorting): Map<FormattedSectorData, List<StockDataNew>> {
        return sectorList.associateWith { sector ->
            sector.relatedCodes.mapNotNull { code -> get(code) }.sortedBy(sorting = sorting)
        }
    }

    companion object {
        /**
         * These are the quote fields subscribed to on the streaming path; "1" must stay in the
         * list because matching rows back to codes depends on it.
         */
        private val fieldIds = listOf(
            "49", "1", "2", "3", "4", "9", "10", "11",
            "12", "34", "41", "42", "40", "36", "37", "38",
            "43", "55", "223", "286", "422", "217"
        )
    }
}
