/*
 * Builds a flow of quote data for a list of Hong Kong stock codes, refetching whenever the visible
 * index range changes. The quotation right picks the source: a one-shot HTTP snapshot per range,
 * or a data-core subscription per range. Both paths emit a blank entry for every code first, then
 * merge each response into those same objects and re-emit fresh copies of the whole list. Every
 * code stays in the output, but only codes inside the current range are requested.
 */
package com.talrotia.app.utrade.data.domain

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.toStockDataNew
import com.talrotia.app.shared.dclb.model.updateWith
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.quote.CheckListedTodayUseCase
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketHkStockDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.LocalDateTime

/**
 * Holds only the listed-today check, so one instance can serve many calls and each flow keeps its
 * own state.
 */
class GetMarketHkStockDataUseCase @Inject constructor(
    private val isListedToday: CheckListedTodayUseCase,
) {

    /**
     * The returned flow is cold, so nothing is requested until it is collected, and each
     * collection builds its own list. activeDataRange drives the work, and a null range pauses it.
     */
    operator fun invoke(
        context: Context,
        quotationRight: HKQuoteType,
        stockCodes: List<StockCode>,
        activeDataRange: Flow<IntRange?>,
        subscriberName: String
    ): Flow<ApiResult<List<StockDataNew>>> {
        return when (quotationRight) {
            // Snapshot path. Both rights use the same HTTP request and are tagged as delayed
            // snapshots.
            HKQuoteType.DLSS, HKQuoteType.RTSS -> {
                apiResultFlow {
                    emitLoading()

                    // The map values are the same objects as the list entries, so updates through
                    // the map show up in the list. For duplicate codes, associateBy keeps only the
                    // last entry, so earlier duplicates never get data.
                    val initialStockDataList = stockCodes.map { StockDataNew(it) }
                    val dataMapInProgress = initialStockDataList.associateBy { it.stockCode }

                    // Copies are emitted so that collectors do not hold the objects that later
                    // responses change.
                    emitSuccess(initialStockDataList.map { it.copy() })

                    val locale = getCurrentAppLocale(context)
                    // transformLatest cancels any request still running for an older range when a
                    // new one arrives, so only the newest range's data is merged.
                    activeDataRange.transformLatest {
                        // A null range emits Loading, which the collector below ignores. The older
                        // request is still cancelled, so no data arrives until a range is given.
                        val newRange = it ?: run {
                            emit(ApiResult.Loading)
                            return@transformLatest
                        }

                        emitAll(
                            apiResultFlow {
                                val quoteseCodes =
                                    stockCodes.sliceOrMin(newRange).map { it.stringInServerRequestFormat }
                                val param =
                                    MultiCodeQuoteseRequestParameter(codes = quoteseCodes)
                                when (val result = MarketHkStockDL.sendRequest(param)) {
                                    is HttpApi.Result.Error -> {
                                        emitError(result.toDefaultException())
                                    }

                                    is HttpApi.Result.Success -> {
                                        // Each entry is matched against all of stockCodes, not
                                        // just the slice. An entry whose code matches none of them
                                        // is dropped.
                                        val stockDataList = result.data.entries.mapNotNull { i ->
                                            val stockCode =
                                                stockCodes.firstOrNull { c -> c.stringInServerRequestFormat == i.s_Code }
                                            stockCode?.let {
                                                i.toStockData(
                                                    appLocale = locale,
                                                    stockCode = stockCode,
                                                    isListedToday = isListedToday(i.s_ListDate)
                                                )
                                            }
                                        }

                                        // The time comes from the server content time and may be
                                        // null when the response carries none.
                                        val timeTag = ApiResult.TimeTag.ServerProcessed(
                                            zonedLocalDateTime = result.data.contentTime?.toHkZonedLocalDateTime()
                                        )
                                        val connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed

                                        emitSuccess(stockDataList, timeTag, connectionTag)
                                    }
                                }
                            }.flowOn(Dispatchers.IO),
                        )
                    }.collect { result ->
                        when (result) {
                            is ApiResult.Error -> emitError(result.exception)
                            // Loading from the inner flow is dropped because the list has already
                            // been emitted and keeps its last values.
                            ApiResult.Loading -> {}
                            is ApiResult.Success -> {
                                (result.data.forEach { e ->
                                    dataMapInProgress[e.stockCode]?.updateWith(e)
                                })

                                // The whole list is emitted, so codes outside the range keep their
                                // earlier values.
                                emitSuccess(
                                    initialStockDataList.map { it.copy() },
                                    result.timeTag,
                                    result.connectionTag
                                )
                            }
                        }
                    }
                }.flowOn(Dispatchers.IO)
            }

            // Streaming path. Each range opens a data-core subscription under subscriberName, and
            // transformLatest drops the previous range's subscription.
            HKQuoteType.MobileLevy, HKQuoteType.Streaming -> {
                // The Pair holds the list and the time it was produced. The time is null for the
                // first, blank list.
                flow<Pair<List<StockDataNew>, LocalDateTime?>> {
                    val locale = getCurrentAppLocale(context)

                    val initialStockDataList = stockCodes.map { StockDataNew(it) }
                    val dataMapInProgress = initialStockDataList.associateBy { it.stockCode }
                    emit(Pair(initialStockDataList.map { it.copy() }, null))

                    activeDataRange.transformLatest {
                        val newRange = it ?: run {
                            emit(ApiResult.Loading)
                            return@transformLatest
                        }

                        emitAll(
                            DataCoreLibraryDataSource.getQuoteData(
                                context = context,
                                market = UserMarket.HK,
                                codes =
                                    stockCodes.sliceOrMin(newRange)
                                        .map { i -> i.stringInServerRequestFormat },
                                fieldIds = fieldIds,
                                subscriberName = subscriberName,
                            ),
                        )
                    }.collect {
                        // An error is rethrown and stops this flow's collection. Turning the
                        // failure into a result is left to the wrapper below.
                        when (it) {
                            is ApiResult.Error -> throw Exception(it.exception)
                            ApiResult.Loading -> {}
                            is ApiResult.Success -> {
                                // An entry is matched to a requested code by comparing its field
                                // "1" value with the code's server-format string. Entries with no
                                // match are skipped.
                                it
                                    .data
                                    .mapNotNull { i ->
                                        stockCodes.firstOrNull { c -> c.stringInServerRequestFormat == i["1".toDclFieldKey()] }
                                            ?.let { s ->
                                                @Suppress("UNCHECKED_CAST") (i as Map<String, Any>).toStockDataNew(
                                                    appLocale = locale,
                                                    stockCode = s,
                                                    isListedToday = isListedToday(i)
                                                )
                                            }
                                    }
                                    .forEach { newData ->
                                        dataMapInProgress[newData.stockCode]?.updateWith(newData)
                                    }

                                // The time is the local time when the data was processed, because
                                // these updates carry no server time here.
                                emit(Pair(initialStockDataList.map { it.copy() }, LocalDateTime.getNow()))
                            }
                        }
                    }
                }
                    .toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming)
                    .flowOn(Dispatchers.IO)
            }
        }
    }

    companion object {
        /**
         * These field IDs are requested on every subscription. Field "1" must stay in the list
         * because the matching above relies on it.
         */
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
            "223",
            "286",
            "422",
            "217",
        )
    }
}
