/*
 * Produces a flow of Hong Kong stock quote results, taking the source from the caller's quote
 * permission. The snapshot path emits twice: a quote holding only the stock code, then one HTTP
 * result paired with its content time, which toApiResultFlowWithServerProcessedTime turns into
 * ApiResult values. The streaming path folds every DataCoreLibraryDataSource update into the
 * previous one, so fields missing from an update can be taken from earlier data. Both paths run
 * upstream work on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.trade

import android.content.Context

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.currentAppLocale
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.shared.dclb.model.copyFrom
import com.talrotia.app.shared.dclb.model.toTradeStockQuoteData
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.utrade.data.domain.FormatBrokerQueueUseCase
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.TradeQuoteDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.nsscore.constants.UserMarket

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.runningFold

/**
 * Snapshot quote types ([HKQuoteType.DLSS], [HKQuoteType.RTSS]) fetch a single quote through
 * [TradeQuoteDL]; streaming quote types subscribe through [DataCoreLibraryDataSource] and merge
 * each update into the previously received data.
 */
class GetTradeHkStockDataUseCase @Inject constructor(
    private val formatBrokerQueue: FormatBrokerQueueUseCase,
) {
    companion object {
        const val DEFAULT_SUBSCRIBER_NAME = "trade_hk_stock"

        /**
         * Both field-id lists have sixteen entries and differ only in their last one, so level 1
         * and level 2 subscriptions ask for nearly the same fields.
         */
        private val fieldIdsForLevel1 = listOf(
            "1", "2", "3", "4", "34", "36", "40", "52", "53", "83",
            "84", "85", "201", "443", "444", "535",
        )

        private val fieldIdsForLevel2 = listOf(
            "1", "2", "3", "4", "34", "36", "40", "52", "53", "83",
            "84", "85", "201", "443", "444", "241",
        )
    }

    /**
     * Every call builds a new cold flow, so each collector sends its own request or opens its own
     * subscription under subscriberName.
     */
    operator fun invoke(
        context: Context,
        quotationRight: HKQuoteType,
        stockCode: StockCode,
        subscriberName: String = DEFAULT_SUBSCRIBER_NAME,
    ): Flow<ApiResult<TradeStockQuoteData>> {
        return when (quotationRight) {
            HKQuoteType.DLSS,
            HKQuoteType.RTSS,
                -> flow<Pair<TradeStockQuoteData, ZonedLocalDateTime?>> {
                val initialData = TradeStockQuoteData(stockCode = stockCode)
                // The time is null here, so collectors get a quote with only the stock code before
                // the network request finishes.
                emit(initialData to null)

                // An HTTP error is thrown instead of emitted, so the flow ends with the exception
                // after the placeholder was already sent.
                when (val result = TradeQuoteDL.sendRequest(
                    SingleCodeQuoteseRequestParameter(stockCode.stringInServerRequestFormat)
                )) {
                    is HttpApi.Result.Error -> throw result.toDefaultException()

                    is HttpApi.Result.Success -> {
                        val mappedTradeQuoteData = result.data.entry.toTradeStockQuoteData(
                            appLocale = context.currentAppLocale,
                            stockCode = stockCode,
                            defaultCurrency = "HKD",
                        )

                        // If mapping the entry returns null, the placeholder is sent again, and
                        // the time is null when the response has no contentTime.
                        emit(
                            (mappedTradeQuoteData ?: initialData)
                                    to result.data.contentTime?.toHkZonedLocalDateTime()
                        )
                    }
                }
            }
                .toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed)
                .flowOn(Dispatchers.IO)

            HKQuoteType.MobileLevy,
            HKQuoteType.Streaming,
                -> DataCoreLibraryDataSource
                .getQuoteData(
                    context = context,
                    market = UserMarket.HK,
                    codes = listOf(stockCode.stringInServerRequestFormat),
                    fieldIds = when (quotationRight) {
                        // Streaming gets the level 2 list and MobileLevy gets the level 1 list,
                        // because this inner when only sees those two types.
                        HKQuoteType.Streaming -> fieldIdsForLevel2
                        else -> fieldIdsForLevel1
                    },
                    subscriberName = subscriberName,
                )
                .runningFold<ApiResult<List<Map<String, *>>>, ApiResult<TradeStockQuoteData>>(ApiResult.Loading) { acc, dcL ->
                    when (dcL) {
                        is ApiResult.Loading -> dcL
                        is ApiResult.Error -> dcL
                        is ApiResult.Success -> {
                            // runningFold starts from Loading and emits it first. Loading and
                            // Error results pass through unchanged and become the accumulator, so
                            // the next Success merges into whatever successData gives for them.
                            val quoteInfoData = dcL.data

                            // singleOrNull is null when the update has no rows or more than one,
                            // so mapping is skipped. The broker queue is formatted from that same
                            // single row.
                            val mappedTradeQuoteData = quoteInfoData
                                .singleOrNull()
                                ?.toTradeStockQuoteData(
                                    appLocale = context.currentAppLocale,
                                    stockCode = stockCode,
                                    defaultCurrency = "HKD",
                                    brokerQueueObject = formatBrokerQueue(context, quoteInfoData.singleOrNull()),
                                )

                            // Order of precedence: earlier success data is updated with copyFrom,
                            // even when mapping gave null. With no earlier data, the fresh mapping
                            // is used, and with neither, a quote holding only the stock code is
                            // used.
                            ApiResult.Success(
                                data = acc.successData
                                    ?.copyFrom(mappedTradeQuoteData)
                                    ?: mappedTradeQuoteData
                                    ?: TradeStockQuoteData(stockCode = stockCode),
                                timeTag = dcL.timeTag,
                                connectionTag = dcL.connectionTag,
                            )
                        }
                    }
                }
                .flowOn(Dispatchers.IO)
        }
    }
}
