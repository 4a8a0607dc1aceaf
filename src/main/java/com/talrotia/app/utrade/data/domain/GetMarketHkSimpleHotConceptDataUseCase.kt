/*
 * Builds a list of "hot concept" sector entries, each pairing a sector with its related stock that
 * has the largest percent change. The quote right picks the path: DLSS and RTSS request HTTP
 * snapshots in chunks of 50 codes, while MobileLevy and Streaming subscribe to data core library
 * quote streams in chunks of 20 and merge them. Both paths fill one StockDataNew per code in a map
 * local to the call. Each result is merged in place with updateWith, and associateAndSort then
 * rebuilds the whole list, so every emission reflects everything received so far.
 */
package com.talrotia.app.utrade.data.domain

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.toStockDataNew
import com.talrotia.app.shared.dclb.model.updateWith
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.quote.CheckListedTodayUseCase
import com.talrotia.app.utrade.feature.market.hk.MarketSectorData
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketHkStockDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType.DLSS
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType.MobileLevy
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType.RTSS
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType.Streaming
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.datetime.LocalDateTime

/**
 * Holds no state between calls; isListedToday gives each parsed quote its listed-today flag.
 */
class GetMarketHkSimpleHotConceptDataUseCase @Inject constructor(
    private val isListedToday: CheckListedTodayUseCase
) {

    /**
     * Returns a cold flow, so nothing is requested until it is collected; subscriberName is only
     * used in the streaming branch, as the base name of each chunk's subscription.
     */
    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        sectors: List<FormattedSectorData>,
        subscriberName: String
    ): Flow<ApiResult<List<MarketSectorData>>> {
        return when (quotationRight) {
            DLSS, RTSS -> apiResultFlow {
                emitLoading()

                val currentAppLocale = context.getCurrentAppLocale()

                // A code shared by several sectors appears more than once in stockCodeList, but
                // associateBy keeps one StockDataNew per code, the last one created.
                val stockCodeList = sectors.flatMap { it.relatedCodes }
                val stockList = stockCodeList.map { StockDataNew(it) }
                val stockDataMap = stockList.associateBy { it.stockCode }

                // Chunks are requested one after another; 120 codes give requests of 50, 50 and
                // 20, and a list is emitted after each success, with codes not yet fetched still
                // holding their initial StockDataNew values.
                stockCodeList.chunked(50).forEach { chunk ->

                    val codeList = chunk.map { it.stringInServerRequestFormat }
                    val parameters = MultiCodeQuoteseRequestParameter(codeList)
                    val result = MarketHkStockDL.sendRequest(parameters)

                    when (result) {
                        is HttpApi.Result.Error -> {
                            emitError(result.toDefaultException())
                        }

                        is HttpApi.Result.Success -> {
                            // Entries are matched back to a requested code by its server-format
                            // string, and entries that match none are dropped.
                            val newStockList = result.data.entries.mapNotNull {
                                val stockCode =
                                    stockCodeList.firstOrNull { stockCode -> stockCode.stringInServerRequestFormat == it.s_Code }
                                        ?: return@mapNotNull null
                                it.toStockData(
                                    currentAppLocale,
                                    stockCode,
                                    isListedToday(it.s_ListDate)
                                )
                            }
                            // Updates the shared map in place, so later chunks build on values
                            // merged by earlier ones.
                            newStockList.forEach { stockDataMap[it.stockCode]?.updateWith(it) }
                            val newestStockDataMap = stockDataMap.associateAndSort(
                                sectors,
                                { it.percentChange ?: Double.NEGATIVE_INFINITY },
                                { sector, stock ->
                                    MarketSectorData(
                                        getName(
                                            currentAppLocale,
                                            sector.tcName,
                                            sector.scName,
                                            sector.engName
                                        ) ?: "",
                                        stock.stockCode,
                                        stock.name,
                                        stock.percentChange
                                    )
                                }
                            )
                            emitSuccess(
                                newestStockDataMap,
                                ApiResult.TimeTag.ServerProcessed(
                                    result.data.contentTime?.toHkZonedLocalDateTime()
                                ),
                                ApiResult.ConnectionTag.Snapshot.Delayed
                            )
                        }
                    }
                }
            }.flowOn(Dispatchers.IO)

            MobileLevy, Streaming -> flow {
                val currentAppLocale = context.getCurrentAppLocale()
                val stockCodeList = sectors.flatMap { it.relatedCodes }
                val stockList = stockCodeList.map { StockDataNew(it) }
                val stockDataMap = stockList.associateBy { it.stockCode }

                // Each chunk gets its own subscription name, e.g. "hot_0" and "hot_1" for base
                // name "hot", and merge forwards updates from any chunk as soon as they arrive.
                val flow = stockCodeList.chunked(20).mapIndexed { index, chunk ->
                    DataCoreLibraryDataSource.getQuoteData(
                        context,
                        UserMarket.HK,
                        chunk.map { it.stringInServerRequestFormat },
                        fieldIds,
                        "${subscriberName}_$index"
                    )
                }.merge()

                flow.collect { result ->
                    when (result) {
                        // Loading states from the subscriptions produce no emission.
                        ApiResult.Loading -> {}

                        is ApiResult.Error -> throw Exception(result.exception)

                        is ApiResult.Success -> {
                            // The value under field key "1" of each row is compared with the
                            // server-format code to find the requested StockCode; unmatched rows
                            // are skipped.
                            val newStockList = result.data.mapNotNull {
                                val stockCode =
                                    stockCodeList.firstOrNull { stockCode -> stockCode.stringInServerRequestFormat == it["1".toDclFieldKey()] }
                                        ?: return@mapNotNull null
                                // The row is cast to a string-keyed map so toStockDataNew can read
                                // the requested fields.
                                @Suppress("UNCHECKED_CAST") (it as Map<String, Any>).toStockDataNew(
                                    currentAppLocale,
                                    stockCode,
                                    isListedToday(it)
                                )
                            }
                            newStockList.forEach { stockDataMap[it.stockCode]?.updateWith(it) }
                            val newestStockDataMap = stockDataMap.associateAndSort(
                                sectors,
                                { it.percentChange ?: Double.NEGATIVE_INFINITY },
                                { sector, stock ->
                                    MarketSectorData(
                                        getName(
                                            currentAppLocale,
                                            sector.tcName,
                                            sector.scName,
                                            sector.engName
                                        ) ?: "",
                                        stock.stockCode,
                                        stock.name,
                                        stock.percentChange
                                    )
                                }
                            )
                            // Pairs the list with the current local time, which
                            // toApiResultFlowWithLocalProcessedTime then uses for its result.
                            emit(newestStockDataMap to LocalDateTime.getNow())
                        }
                    }

                }
            }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming)
                .flowOn(Dispatchers.IO)
        }

    }

    /**
     * For each sector, picks its related stock with the highest selector value, e.g. A +2.1, B
     * null, C +3.4 gives C. Sectors with no related code in the map are left out. mutableMapOf
     * keeps insertion order, so the output follows sectorList order rather than being ordered by
     * change.
     */
    private fun <T> Map<StockCode, T>.associateAndSort(
        sectorList: List<FormattedSectorData>,
        selector: (T) -> Double,
        transform: (FormattedSectorData, T) -> MarketSectorData
    ): List<MarketSectorData> {
        val associatedStock = mutableMapOf<FormattedSectorData, T>()

        //get maximum change % stock by stock relation
        sectorList.forEach { sector ->
            val chosenStock =
                sector.relatedCodes.mapNotNull { code -> this[code] }.maxByOrNull(selector)
            chosenStock?.let {
                // Sectors that are equal as keys share one entry, which stays at its first
                // position but holds the last chosen stock.
                associatedStock[sector] = chosenStock
            }
        }

        return associatedStock.map { (sector, stock) -> transform(sector, stock) }
    }

    companion object {
        /**
         * The same field list is requested for every streaming chunk; field "1" must stay in it
         * because rows are matched to codes by that key.
         */
        private val fieldIds = listOf("1", "2", "3", "4", "36")
    }
}
