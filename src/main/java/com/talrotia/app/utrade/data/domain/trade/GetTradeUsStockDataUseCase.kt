/*
 * Builds a cold flow of quote data for a single US stock and picks one of two sources from the
 * quote type: a one-shot HTTP snapshot or a streaming subscription. Both branches first emit a
 * placeholder that holds only the stock code, with no time, so a collector has something to show
 * at once. Each real value is emitted paired with a time. The stream of pairs is then passed to an
 * ApiResult conversion extension along with a connection tag. The whole upstream runs on the IO
 * dispatcher, so the HTTP call and the subscription stay off the caller's thread.
 */
package com.talrotia.app.utrade.data.domain.trade

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.shared.dclb.model.copyFrom
import com.talrotia.app.shared.dclb.model.toTradeStockQuoteData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.UsMultiQuoteDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils.US.USQuoteType
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime

/**
 * UseCase for fetching [US] trade stock data (single stock).
 *
 * Handles both Snapshot/Delay (via HTTP API) and Streaming mode (via DataCoreLibraryDataSource).
 */
class GetTradeUsStockDataUseCase @Inject constructor() {
    /**
     * Returns a [Flow] that fetches trade stock data for the given [stockCode].
     *
     * @param context Application context used to read the current app locale.
     * @param quotationRight Selects snapshot (delayed) or streaming quotes.
     * @param stockCode [StockCode] of the stock data to fetch.
     * @param subscriberName Name of the subscriber for the quote subscription.
     */
    operator fun invoke(
        context: Context,
        quotationRight: USQuoteType,
        stockCode: StockCode,
        subscriberName: String = DEFAULT_SUBSCRIBER_NAME,
    ): Flow<ApiResult<TradeStockQuoteData>> {
        // The when is an expression, and its result gets flowOn(Dispatchers.IO), so whichever
        // branch is chosen does its work on IO when collected.
        return when (quotationRight) {
            USQuoteType.DLSS -> {
                flow<Pair<TradeStockQuoteData, ZonedLocalDateTime?>> {
                    // First emit data holding only the stock code, then the snapshot.
                    emit(TradeStockQuoteData(stockCode) to null)

                    // Snapshot:
                    val stringInServerRequestFormat = stockCode.stringInServerRequestFormat
                    // Only the one requested code is sent, wrapped in a single-element list, and
                    // the same formatted string is kept to check the response against.
                    val result = UsMultiQuoteDL.sendRequest(
                        MultiCodeQuoteseRequestParameter(listOf(stringInServerRequestFormat))
                    )
                    // An error result is rethrown as an exception, which ends this flow before any
                    // snapshot data is emitted.
                    when (result) {
                        is HttpApi.Result.Error -> throw result.toDefaultException()
                        is HttpApi.Result.Success -> {
                            // Only the first entry is used, and only if its code equals the
                            // requested string; an empty or mismatched response emits nothing
                            // more, so the collector sees just the placeholder.
                            result.data.entries.firstOrNull()
                                ?.takeIf { it.s_Code == stringInServerRequestFormat }
                                ?.let {
                                    val stockQuoteItem = TradeStockQuoteData(
                                        stockCode = stockCode,
                                        name = it.s_NameEng,
                                        nominal = it.QOD_Nominal?.toDoubleOrNull(),
                                        bid = it.D_Bid?.toDoubleOrNull(),
                                        ask = it.D_Ask?.toDoubleOrNull(),
                                        change = it.QOD_Change?.toDoubleOrNull(),
                                        changePercent = it.QOD_PercentChange?.toDoubleOrNull(),
                                    )
                                    // The time comes from the response's contentTime and is null
                                    // when the server omits it.
                                    emit(stockQuoteItem to result.data.contentTime?.toZonedLocalDateTime())
                                }
                        }
                    }
                }
                    .toApiResultFlowWithServerProcessedTime(
                        ApiResult.ConnectionTag.Snapshot.Delayed
                    )
            }

            USQuoteType.Streaming -> {
                flow<Pair<TradeStockQuoteData, LocalDateTime?>> {
                    // This is a var because each update replaces it with the merged result, so the
                    // next update is merged onto the latest state instead of onto the placeholder.
                    var data = TradeStockQuoteData(stockCode = stockCode)
                    emit(data to null)

                    // collect suspends for as long as the subscription flow keeps emitting, so
                    // this branch stays active until that source ends or the collector cancels.
                    DataCoreLibraryDataSource.getQuoteData(
                        context = context,
                        market = UserMarket.US_CORE,
                        codes = listOf(stockCode.stringInServerRequestFormat),
                        fieldIds = fieldIds,
                        subscriberName = subscriberName
                    )
                        .collect { result ->
                            when (result) {
                                is ApiResult.Error -> throw Exception(result.exception)
                                // Loading results are ignored and cause no emission.
                                ApiResult.Loading -> Unit
                                is ApiResult.Success -> {
                                    // singleOrNull gives null when the update list is empty or
                                    // holds more than one element; in that case null is passed to
                                    // copyFrom.
                                    val quoteUpdate = result.data.singleOrNull()
                                    data = data.copyFrom(
                                        quoteUpdate?.toTradeStockQuoteData(
                                            appLocale = context.getCurrentAppLocale(),
                                            stockCode = stockCode,
                                            defaultCurrency = "USD",
                                        )
                                    )
                                    // Streaming values are stamped with the local clock at
                                    // receipt, unlike the snapshot branch, which uses the server's
                                    // content time.
                                    emit(data to LocalDateTime.getNow())
                                }
                            }
                        }
                }
                    .toApiResultFlowWithLocalProcessedTime(connectionTag = ApiResult.ConnectionTag.Streaming)
            }
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        /**
         * Used as the subscriber name when the caller passes none.
         */
        const val DEFAULT_SUBSCRIBER_NAME = "trade_us_stock"
        /**
         * Field ids requested from the streaming source; the snapshot branch does not use them.
         */
        val fieldIds: List<String> = listOf(
            "1",
            "2",
            "3",
            "4",
            "34",
            "36",
            "40",
            "52",
            "53",
            "84",
            "85",
            "201",
            "443",
            "444",
        )
    }
}
