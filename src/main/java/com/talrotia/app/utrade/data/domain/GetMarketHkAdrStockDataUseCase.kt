/*
 * Provides HK ADR stock data as a flow of ApiResult lists, choosing between batched snapshot
 * requests and a streaming subscription based on the HK quote type. Both paths first emit one
 * entry per requested code, using the formatted StockCode or a plain HK StockCode when formatting
 * returns null. They then merge incoming data into those entries with updateWith and re-emit
 * copies of the whole list. The snapshot path tags results with the latest server content time,
 * while the streaming path follows activeDataRange and tags each update with the local processing
 * time.
 */
package com.talrotia.app.utrade.data.domain

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.MarketAdrData
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.toMarketAdrData
import com.talrotia.app.shared.dclb.model.updateWith
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.shared.util.latestOrNull_2
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketAdrDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.LocalDateTime

class GetMarketHkAdrStockDataUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
) {
    /**
     * Each HKQuoteType case builds its own flow, and both flows run on Dispatchers.IO via flowOn.
     */
    operator fun invoke(
        context: Context,
        quotationRight: HKQuoteType,
        codes: List<String>,
        activeDataRange: Flow<IntRange?>,
        subscriberName: String,
    ): Flow<ApiResult<List<MarketAdrData>>> = when (quotationRight) {
        HKQuoteType.RTSS,
        HKQuoteType.DLSS, -> apiResultFlow {
            emitLoading()
            val stockList = codes.map { code -> MarketAdrData(formatStockCode(code) ?: StockCode(code, StockMarket.HK)) }
            // The map holds the same instances as stockList, so updateWith through the map changes
            // the entries that stockList emits.
            val stockListMap = stockList.associateBy { it.stockCode }.toMutableMap()
            // Emits copy() results rather than the shared instances, which later updateWith calls
            // keep changing.
            emitSuccess(stockList.map { it.copy() })
            // Holds the content time across batches; for example, 120 codes are chunked into
            // requests of 50, 50 and 20 codes, giving three success emissions after the initial
            // one.
            var contextTime: ZonedLocalDateTime? = null
            // Snapshot requests are sent in batches of 50 codes
            codes.chunked(50).forEach { sendCodes ->
                when (val result = MarketAdrDL.sendRequest(MultiCodeQuoteseRequestParameter(sendCodes))) {
                    is HttpApi.Result.Error -> {
                        emitError(
                            exception = result.toDefaultException(),
                        )
                    }
                    is HttpApi.Result.Success -> {
                        val data = result.data
                        data.entries.mapNotNull {
                            // mapNotNull drops entries whose conversion returns null. s_Code is
                            // formatted the same way as the requested codes so that keys match the
                            // map, and a null s_Code becomes an empty HK code.
                            it.toMarketAdrData(
                                appLocale = context.getCurrentAppLocale(),
                                stockCode = formatStockCode(code = it.s_Code)
                                    ?: StockCode(
                                        string = it.s_Code.orEmpty(),
                                        stockMarket = StockMarket.HK,
                                    ),
                            )
                        }.forEach { stockInfo ->
                            val stockData = stockListMap[stockInfo.stockCode]
                            if (stockData == null) {
                                stockListMap[stockInfo.stockCode] = stockInfo
                            } else {
                                stockData.updateWith(stockInfo)
                            }
                        }
                        // listOfNotNull skips a batch that has no contentTime, so the value from
                        // earlier batches stays among the candidates passed to latestOrNull_2.
                        contextTime = listOfNotNull(contextTime, data.contentTime?.toHkZonedLocalDateTime()).latestOrNull_2()
                        // Copies of the whole stockList are emitted after every batch, not just
                        // the codes in that batch.
                        emitSuccess(
                            data = stockList.map { it.copy() },
                            timeTag = ApiResult.TimeTag.ServerProcessed(contextTime?.localDateTime, contextTime?.timeZone),
                            connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed,
                        )
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
        HKQuoteType.MobileLevy,
        HKQuoteType.Streaming, -> flow<Pair<List<MarketAdrData>, LocalDateTime?>> {
            val stockList = codes.map { code -> MarketAdrData(formatStockCode(code) ?: StockCode(code, StockMarket.HK)) }
            // Unlike the snapshot path, this map is read-only, so streamed codes that were not
            // requested are never added.
            val stockListMap = stockList.associateBy { data -> data.stockCode }
            // The first pair carries no time, so the initial list goes out before any subscription
            // starts.
            emit(stockList.map { it.copy() } to null)
            // transformLatest cancels the subscription for the previous range whenever
            // activeDataRange emits, so only the latest range's slice of codes stays subscribed.
            activeDataRange.transformLatest { dataRange ->
                emitAll(
                    if (dataRange == null) {
                        // A null range yields only Loading, which the collector ignores, so the
                        // list keeps its last values.
                        flowOf(ApiResult.Loading)
                    } else {
                        // Field key "1" is read as the stock code and formatted like the requested
                        // codes so results match the map keys; a missing or non-String value gives
                        // an empty HK code.
                        DataCoreLibraryDataSource.getHkAdrStockData(
                            context,
                            codes.sliceOrMin(dataRange),
                            { data: Map<String, *> ->
                                val code = formatStockCode(data[toDclFieldKey("1")] as? String)
                                    ?: StockCode(
                                        string = data["1".toDclFieldKey()] as? String ?: "",
                                        stockMarket = StockMarket.HK,
                                    )
                                data.toMarketAdrData(context, code)
                            },
                            subscriberName,
                        )
                    },
                )
            }.collect { apiResult ->
                when (apiResult) {
                    is ApiResult.Error -> throw Exception(apiResult.exception)
                    // Loading is ignored here, while an Error is rethrown as an exception that
                    // ends this flow.
                    ApiResult.Loading -> Unit
                    is ApiResult.Success -> {
                        apiResult.data.forEach { stockInfo ->
                            val stockData = stockListMap[stockInfo.stockCode]
                            // Updates only codes in the requested list; any other code from the
                            // subscription is discarded.
                            if (stockData != null) {
                                stockData.updateWith(stockInfo)
                            }
                        }
                        // The time is taken when the update is processed here, not from the
                        // server, and travels with the list to
                        // toApiResultFlowWithLocalProcessedTime.
                        val localProcessedTime = LocalDateTime.getNow()
                        emit(stockList.map { it.copy() } to localProcessedTime)
                    }
                }
            }
        }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming)
            .flowOn(Dispatchers.IO)
    }
}
