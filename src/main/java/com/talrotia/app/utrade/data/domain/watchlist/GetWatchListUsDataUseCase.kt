/*
 * Builds a flow of US watchlist rows for the given stock codes, taking one of two paths chosen by
 * the quote type: live data-core subscriptions or delayed HTTP snapshots. Both paths first emit
 * one placeholder row per code, in the order of stockCodes, with no time. They then fill those
 * shared rows in place through a map keyed by stock code, and after each batch of results they
 * emit copies of the whole list with a time. The streaming path uses the local clock and the
 * delayed path uses the server's content time. Errors are thrown out of the flow body, and each
 * branch is wrapped into ApiResult form and moved onto the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.watchlist

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.toStockDataNew
import com.talrotia.app.shared.dclb.model.updateWith
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.getName
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.quote.CheckFinancialStatusUseCase
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketHkStockSimple
import com.talrotia.app.utrade.shared.api.quotese.content.watchlist.WatchListUsStockCollapseDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils.US.USQuoteType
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
 * Domain layer use case: Obtains a list of US stock data given the stock codes and quotation type.
 */
class GetWatchListUsDataUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
    private val isFinStatus: CheckFinancialStatusUseCase,
    private val cachingHandler: StockDataCachingHandler
) {

    /**
     * Obtains a list of US stock data given the stock codes and quotation type. Exposes an API which
     * emits data as it loads according to the specified [quotationRight]
     */
    operator fun invoke(
        context: Context,
        quotationRight: USQuoteType,
        stockCodes: List<StockCode>,
        activeDataRange: Flow<IntRange>,
        subscriberName: String = DEFAULT_SUBSCRIBER_NAME
    ): Flow<ApiResult<List<StockDataNew>>> {
        // Because this is a when expression that returns a value, it must cover every USQuoteType
        // value, so a new quote type needs its own branch here.
        return when (quotationRight) {
            USQuoteType.Streaming -> {
                flow {
                    val locale = context.getCurrentAppLocale()
                    val stockList = stockCodes.map(::StockDataNew)
                    // If stockCodes holds a duplicate, associateBy keeps only the last row for
                    // that code, so only that row is filled in and the earlier duplicate stays a
                    // placeholder.
                    val stockListMap = stockList.associateBy(StockDataNew::stockCode)
                    // The placeholder list goes out before any request, so rows appear at once in
                    // the order of stockCodes with a null time. Later emissions are copies of its
                    // rows as they fill in.
                    emit(stockList to null)
                    // With 45 codes, chunked(20) makes three subscriptions of 20, 20 and 5 codes,
                    // named subscriberName_0, _1 and _2. merge collects them all at once, and a
                    // result from any one chunk re-emits the whole list.
                    stockCodes
                        .chunked(20)
                        .mapIndexed { i, codeList ->
                            DataCoreLibraryDataSource.getQuoteData(
                                context = context,
                                market = UserMarket.US_CORE,
                                codes = codeList.map { it.stringInServerRequestFormat },
                                fieldIds = fieldIds,
                                subscriberName = "${subscriberName}_$i"
                            )
                        }
                        .merge()
                        .collect { apiResult ->
                            when (apiResult) {
                                is ApiResult.Error -> {
                                    // Throwing inside collect stops the merged collection, which
                                    // cancels the subscriptions of every chunk, not just the one
                                    // that failed.
                                    throw Exception(apiResult.exception)
                                }

                                // Loading is ignored because the placeholder list has already been
                                // emitted.
                                ApiResult.Loading -> {
                                    // no-op
                                }

                                is ApiResult.Success -> {
                                    val data = apiResult.data
                                    // Entries whose stock code cannot be formatted from the map
                                    // are dropped, and the rest are cast unchecked to Map<String,
                                    // Any> before conversion.
                                    val newStockDataList = data.mapNotNull { stockData ->
                                        val stockCode = formatStockCode.formatFromMap(stockData)
                                            ?: return@mapNotNull null
                                        @Suppress("UNCHECKED_CAST") (stockData as Map<String, Any>).toStockDataNew(
                                            appLocale = locale,
                                            stockCode = stockCode,
                                            isListedToday = null,
                                            isFinStatus = isFinStatus.invoke(stockData)
                                        )
                                    }
                                    // updateWith changes the placeholder row inside stockList
                                    // itself. Results for codes that were not requested find no
                                    // map entry and are ignored.
                                    newStockDataList.forEach {
                                        stockListMap[it.stockCode]?.updateWith(it)
                                    }
                                    // The copies give each emission its own row objects, separate
                                    // from the shared rows that later results will keep updating.
                                    // The time is the device's current time.
                                    emit(stockList.map { it.copy() } to LocalDateTime.getNow())
                                }
                            }
                        }
                }
                    .toApiResultFlowWithLocalProcessedTime(
                        connectionTag = ApiResult.ConnectionTag.Streaming
                    )
                    .flowOn(Dispatchers.IO)
            }

            // Delayed snapshot path: the chunks are requested one after another, and each response
            // is emitted before the next request is sent.
            USQuoteType.DLSS -> {
                flow {
                    val stockList = stockCodes.map(::StockDataNew)
                    val stockListMap = stockList.associateBy(StockDataNew::stockCode)
                    emit(stockList to null)
                    // The chunk size comes from MarketHkStockSimple.MAX_REQUESTED_CODE_COUNT, so
                    // changing that constant also changes how this US request is batched.
                    stockCodes
                        .chunked(MarketHkStockSimple.MAX_REQUESTED_CODE_COUNT)
                        .forEach { codeList ->
                            val parameter = MultiCodeQuoteseRequestParameter(
                                codes = codeList.map {
                                    it.stringInServerRequestFormat
                                }
                            )
                            // An error throws at once, so later chunks are never requested, while
                            // rows from earlier chunks have already been emitted.
                            when (val result = WatchListUsStockCollapseDL.sendRequest(parameter)) {
                                is HttpApi.Result.Error -> {
                                    throw result.toDefaultException()
                                }

                                is HttpApi.Result.Success -> {
                                    val newStockDataList = result.data.entries.mapNotNull {
                                        val stockCode =
                                            formatStockCode.invoke(it.s_Code) ?: return@mapNotNull null
                                        // The three names are cached under the server request
                                        // format of the code, whether or not the row matches a
                                        // requested code.
                                        cachingHandler.cacheName(
                                            stockCode.stringInServerRequestFormat,
                                            it.s_NameTChi,
                                            it.s_NameSChi,
                                            it.s_NameEng
                                        )
                                        StockDataNew(
                                            stockCode = stockCode,
                                            name = it.getName(context.getCurrentAppLocale()),
                                            nominal = it.QOD_Nominal?.toDoubleOrNull(),
                                            percentChange = it.QOD_PercentChange?.toDoubleOrNull(),
                                            change = it.QOD_Change?.toDoubleOrNull(),
                                            high = it.QOD_High?.toDoubleOrNull(),
                                            low = it.QOD_Low?.toDoubleOrNull(),
                                            w52High = it.QOS_52WkHigh?.toDoubleOrNull(),
                                            w52Low = it.QOS_52WkLow?.toDoubleOrNull(),
                                            mthHigh = it.S_1mthHigh?.toDoubleOrNull(),
                                            mthLow  = it.S_1mthLow?.toDoubleOrNull(),
                                            turnover = it.QOD_Turnover?.toDoubleOrNull(),
                                            isSuspended = it.E_StkSuspendReminder == "1",
                                            eventStatus = it.E_EventRemindar,
                                            isFinStatus = isFinStatus(
                                                it.D_AlertVolRatioSeq,
                                                it.D_TurnoverPerChgBy5min,
                                                it.D_TurnoverChgBy15min
                                            )
                                        )
                                    }
                                    newStockDataList.forEach {
                                        stockListMap[it.stockCode]?.updateWith(it)
                                    }
                                    // The emitted time is the server's contentTime converted to a
                                    // local date-time, or null when the response has none.
                                    emit(stockList.map { it.copy() } to result.data.contentTime?.toZonedLocalDateTime())
                                }
                            }
                        }
                }
                    .toApiResultFlowWithServerProcessedTime(
                        connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed
                    )
                    .flowOn(Dispatchers.IO)
            }
        }
    }

    companion object {
        /**
         * Streaming subscriptions add the chunk index to this name, so callers that pass their own
         * name get the same suffixes.
         */
        private const val DEFAULT_SUBSCRIBER_NAME = "home_watchlist_us_data"

        // Data core field IDs requested for each stock
        internal val fieldIds = listOf(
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
            "49",
            "36",
            "37",
            "38",
            "43",
            "55",
            "223",
            "286",
            "422",
            "217",
            "451",
            "470",
            "471",
        )
    }
}
