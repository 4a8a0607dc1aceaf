/*
 * Builds a flow of quote data for a list of Hong Kong ETF codes and picks the source by quotation
 * right. DLSS and RTSS fetch delayed snapshots over HTTP, while MobileLevy and Streaming subscribe
 * to the data core library feed with a fixed field list. Both branches first emit one placeholder
 * entry per code. They then follow activeDataRange and request only the codes in the current
 * range. Returned rows are merged into a map of shared entries, and each merge emits fresh copies
 * of the whole list.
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
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketEtfDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.LocalDateTime

/**
 * The injected check is called once per returned row to set whether that stock listed today.
 */
class GetMarketHkEtfLipStockDataUseCase @Inject constructor(
    private val isListedToday: CheckListedTodayUseCase,
) {
    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        codes: List<StockCode>,
        activeDataRange: Flow<IntRange?>,
        subscriberName: String,
    ): Flow<ApiResult<List<StockDataNew>>> = when (quotationRight) {
        ConfigurationUtils.HK.HKQuoteType.DLSS, ConfigurationUtils.HK.HKQuoteType.RTSS ->
            apiResultFlow {
                // Loading goes out before the locale lookup and the placeholder list are built.
                emitLoading()
                val locale = context.getCurrentAppLocale()
                // Placeholders keep the order of codes. If codes holds duplicates, associateBy
                // keeps the last one, so earlier duplicate entries are never updated.
                val stockList = codes.map { StockDataNew(it) }
                val stockListMap = stockList.associateBy { it.stockCode }.toMutableMap()
                // The result of updateWith is discarded, so merging depends on it changing entries
                // in place. Emitting copies keeps lists already handed out from changing later.
                emitSuccess(stockList.map { it.copy() })
                // Only the visible range of codes is requested; results are merged into the full list
                activeDataRange.transformLatest {
                    emitAll(
                        if (it == null) flowOf(ApiResult.Loading)
                        else apiResultFlow {
                            // Only the codes inside the range are sent to the server.
                            val sliced = codes.sliceOrMin(it)
                            // An HTTP failure becomes an error result through toDefaultException,
                            // and no rows are merged for that range.
                            when (val result = MarketEtfDL.sendRequest(
                                MultiCodeQuoteseRequestParameter(
                                    sliced.map { it.stringInServerRequestFormat }
                                )
                            )) {
                                is HttpApi.Result.Error -> emitError(result.toDefaultException())
                                is HttpApi.Result.Success -> {
                                    // The content time is converted to Hong Kong zoned time and
                                    // tags the result as server processed. The connection tag
                                    // marks the snapshot as delayed.
                                    emitSuccess(
                                        result.data.entries.mapNotNull { entry ->
                                            val code = codes.find { stock -> stock.stringInServerRequestFormat == entry.s_Code }
                                            code?.let {
                                                // Listing status comes from the entry's own list
                                                // date.
                                                entry.toStockData(locale, it, isListedToday(entry.s_ListDate))
                                            }
                                        },
                                        ApiResult.TimeTag.ServerProcessed(result.data.contentTime?.toHkZonedLocalDateTime()),
                                        ApiResult.ConnectionTag.Snapshot.Delayed,
                                    )
                                }
                            }
                        }.flowOn(Dispatchers.IO)
                    )
                }.map {
                    // Loading, also emitted for a null range, is ignored, so the last emitted list
                    // stays current until real data arrives.
                    when(it) {
                       is ApiResult.Loading -> {}
                       is ApiResult.Success -> {
                           // Rows whose code has no map entry are skipped silently.
                           it.data.forEach { data -> stockListMap[data.stockCode]?.updateWith(data) }
                           emitSuccess(stockList.map { it.copy() }, it.timeTag, it.connectionTag)
                       }
                       is ApiResult.Error -> emitError(it.exception)
                   }
                }.collect()
            }.flowOn(Dispatchers.IO)
        // This branch emits pairs of the list and a timestamp, which
        // toApiResultFlowWithLocalProcessedTime turns into results tagged as streaming.
        ConfigurationUtils.HK.HKQuoteType.MobileLevy, ConfigurationUtils.HK.HKQuoteType.Streaming ->
            flow<Pair<List<StockDataNew>, LocalDateTime?>> {
                val locale = context.getCurrentAppLocale()
                val stockList = codes.map { StockDataNew(it) }
                val stockListMap = stockList.associateBy { it.stockCode }.toMutableMap()
                // The placeholder emission carries a null time because no data has been received
                // yet.
                this.emit(stockList.map { it.copy() } to null)
                // A new range cancels the previous feed subscription and opens one for the new
                // slice under subscriberName.
                activeDataRange.transformLatest {
                    emitAll(
                        if (it == null) flowOf(ApiResult.Loading)
                        else DataCoreLibraryDataSource.getQuoteData(
                            context,
                            UserMarket.HK,
                            codes.sliceOrMin(it).map { it.stringInServerRequestFormat },
                            fieldIds,
                            subscriberName,
                        )
                    )
                }.map {
                    // A Loading value changes nothing. An error is not emitted as a value but
                    // thrown, wrapped in Exception, which ends this flow.
                    when (it) {
                        is ApiResult.Loading -> {}
                        is ApiResult.Success -> {
                            // Each feed row is a map keyed by field key. Rows are converted only
                            // when their code field matches one of the requested codes.
                            val result =
                                it.data.mapNotNull { data ->
                                    // Field "1" of a feed row holds the code it belongs to
                                    val code = codes.find { stock -> stock.stringInServerRequestFormat == data["1".toDclFieldKey()] }
                                    // The row is cast without a check to Map<String, Any> before
                                    // conversion.
                                    code
                                        ?.let { code ->
                                            @Suppress("UNCHECKED_CAST") (data as Map<String, Any>).toStockDataNew(
                                                locale,
                                                code,
                                                isListedToday(data)
                                            )
                                        }
                                }
                            // Rows are merged in place, in the same way as the HTTP branch.
                            result.forEach { data -> stockListMap[data.stockCode]?.updateWith(data) }
                            // The timestamp is the device's current time at merge, not a time sent
                            // by the feed.
                            emit(
                                stockList.map { it.copy() } to LocalDateTime.getNow()
                            )
                        }
                        is ApiResult.Error -> throw Exception(it.exception)
                    }
                }.collect()
            }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming)
                .flowOn(Dispatchers.IO)
    }

    companion object {
        /**
         * These are the fields requested from the feed. They include "1", which the row-to-code
         * matching above reads.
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
