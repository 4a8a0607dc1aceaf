/*
 * Streams a real-time quote for one Hong Kong stock by combining a name lookup and an RTSS quote
 * feed into one growing TradeStockQuoteRtssData. invoke starts from a result holding only the code
 * and remaining quote count. It then merges the two feeds, folds each success into that result
 * with copyFrom and emits the combined value with the latest content time seen so far. Quote
 * entries are converted by toTradeStockQuoteRtssData, and each converted entry also refreshes the
 * shared quote cache.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.TradeStockQuoteRtssData
import com.talrotia.app.shared.dclb.model.copyFrom
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.latestOrNull
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.GetHkStockNameUseCase
import com.talrotia.app.utrade.data.domain.broker_queue.FormatBrokerQueueRtssUseCase
import com.talrotia.app.utrade.data.domain.broker_queue.FormatSummaryQueueRtssUseCase
import com.talrotia.app.utrade.data.domain.quote.GetQuoteHkRtssDataUseCase
import com.talrotia.app.utrade.shared.api.ums.quote.QuoteRtssEntry
import com.talrotia.app.utrade.util.quote.QuoteCache
import com.talrotia.app.utrade.util.quote.StockDataCachingHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Parses the entry's text fields into numbers, with any missing or unparsable field becoming null,
 * and removes every "()" from the currency, so "HKD()" becomes "HKD".
 */
private fun QuoteRtssEntry.toTradeStockQuoteRtssData(
    appLocale: AppLocale,
    stockCode: StockCode,
    formatSummaryQueue: FormatSummaryQueueRtssUseCase,
    formatBrokerQueue: FormatBrokerQueueRtssUseCase
): TradeStockQuoteRtssData {
    return TradeStockQuoteRtssData(
        stockCode = stockCode,
        nominal = QOD_Nominal?.toDoubleOrNull(),
        changePercent = QOD_PercentChange?.toDoubleOrNull(),
        change = QOD_Change?.toDoubleOrNull(),
        previousClose = D_Close?.toDoubleOrNull(),
        bid = D_Bid?.toDoubleOrNull(),
        ask = D_Ask?.toDoubleOrNull(),
        boardLot = D_BoardLot?.toDoubleOrNull(),
        currency = D_Currency?.replace("()", ""),
        spreadType = D_Stock2SpreadTable,
        summaryQueueData = formatSummaryQueue(D_SummaryNumericQueue),
        brokerQueueObject = formatBrokerQueue(appLocale, D_BrokerQueue)
    )
}

class GetTradeHkStockDataRtssUseCase @Inject constructor(
    private val getName: GetHkStockNameUseCase,
    private val getRtssData: GetQuoteHkRtssDataUseCase,
    private val formatStockCode: FormatStockCodeUseCase,
    private val formatSummaryQueue: FormatSummaryQueueRtssUseCase,
    private val formatBrokerQueue: FormatBrokerQueueRtssUseCase,
    private val cachingHandler: StockDataCachingHandler,
) {
    operator fun invoke(
        appLocale: AppLocale,
        userId: String?,
        sessionId: String?,
        code: StockCode?,
        remainingQuoteCount: String?,
    ): Flow<ApiResult<TradeStockQuoteRtssData>> = apiResultFlow {
        // A null code ends the flow after a single error, before any loading state or request.
        if (code == null) {
            emitError(Exception("Invalid StockCode"))
            return@apiResultFlow
        }
        emitLoading()
        // This initial value is emitted before either feed answers, so a collector has the code
        // and remaining quote count at once.
        var result = TradeStockQuoteRtssData(remainingQuoteCount, code)
        var latestContentTime: ZonedLocalDateTime? = null
        emitSuccess(result)
        // Name and quote data arrive independently; each update is merged into the accumulated result
        merge(
            getFormattedName(appLocale, code),
            getFormattedStockData(
                appLocale = appLocale,
                userId = userId,
                sessionId = sessionId,
                code = code,
            ),
        ).collect {
            // Loading results are ignored and errors from either feed are passed on with
            // emitError.
            when (it) {
                ApiResult.Loading -> Unit
                is ApiResult.Error -> emitError(it.exception)
                is ApiResult.Success -> {
                    // A success with null data, as when the quote entry's code cannot be
                    // formatted, leaves the result unchanged but still refreshes the time tag.
                    it.data?.let { data ->
                        result = result.copyFrom(data)
                    }
                    // Null times are dropped before latestOrNull is asked, so an update without a
                    // time does not clear a time recorded earlier from the other feed.
                    latestContentTime = listOfNotNull(
                        latestContentTime,
                        it.successZonedLocalDateTime
                    ).latestOrNull()
                    emitSuccess(
                        result,
                        timeTag = ApiResult.TimeTag.ServerProcessed(latestContentTime),
                        connectionTag = ApiResult.ConnectionTag.Snapshot.RealTime,
                    )
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    private fun getFormattedName(
        appLocale: AppLocale,
        code: StockCode,
    ): Flow<ApiResult<TradeStockQuoteRtssData>> {
        // Asks for the name of this single code and turns the returned map into a partial result
        // holding only the code and name, keeping the lookup's time and connection tags; a code
        // missing from the map yields a null name.
        return getName(
            appLocale = appLocale,
            stockCodes = listOf(code.stringInServerRequestFormat)
        ).map {
            when (it) {
                is ApiResult.Loading,
                is ApiResult.Error -> it

                is ApiResult.Success -> {
                    val name = it.data[code.stringInServerRequestFormat]
                    ApiResult.Success(
                        TradeStockQuoteRtssData(
                            stockCode = code,
                            name = name,
                        ),
                        it.timeTag,
                        it.connectionTag,
                    )
                }
            }
        }
    }

    /**
     * Requests the RTSS quote and converts each entry through the transform; an entry whose s_Code
     * cannot be formatted yields null data instead of a result.
     */
    private fun getFormattedStockData(
        appLocale: AppLocale,
        userId: String?,
        sessionId: String?,
        code: StockCode,
    ): Flow<ApiResult<TradeStockQuoteRtssData?>> {
        return getRtssData(
            userId = userId,
            sessionId = sessionId,
            code = code,
            transform = postProcessing@{ entry: QuoteRtssEntry ->
                val stockCode = formatStockCode(entry.s_Code) ?: return@postProcessing null
                entry.toTradeStockQuoteRtssData(
                    appLocale = appLocale,
                    stockCode = stockCode,
                    formatSummaryQueue = formatSummaryQueue,
                    formatBrokerQueue = formatBrokerQueue,
                ).also {
                    // Each converted entry also updates the quote cache for the requested code;
                    // the board lot is stored as the text of the Double, so a lot of 500 is cached
                    // as "500.0".
                    cachingHandler.updateCache(
                        cache = QuoteCache(
                            code = code.stringInServerRequestFormat,
                            currency = it.currency,
                            spreadType = it.spreadType,
                            boardLot = it.boardLot?.toString(),
                        )
                    )
                }
            }
        ).map {
            when (it) {
                is ApiResult.Loading,
                is ApiResult.Error -> it

                is ApiResult.Success -> {
                    val quoteData = it.data
                    // The remaining quote count reported with the quote is written onto the
                    // converted data in place, and is skipped when that data is null.
                    val data = quoteData.data?.apply {
                        remainingQuoteCount = quoteData.quoteCount
                    }
                    ApiResult.Success(data, it.timeTag, it.connectionTag)
                }
            }
        }
    }
}
