/*
 * Builds a flow of basic US quote data for one stock code. Depending on the user's quote type, it
 * either sends a single delayed snapshot request or subscribes to a streaming source. Both paths
 * first emit an empty QuoteUSBasicData placeholder. Each received entry then updates the
 * StockDataCachingHandler, gets a financial-status flag from CheckFinancialStatusUseCase, and is
 * emitted paired with a time. The snapshot path pairs data with the server's content time and the
 * streaming path with the local clock; each path is wrapped into ApiResult by its own extension
 * and runs on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.quote

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.ApiResult.ConnectionTag
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.quote.QuoteUSBasicData
import com.talrotia.app.shared.dclb.model.quote.toQuoteUSBasicData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.QuoteUsDL
import com.talrotia.app.utrade.shared.api.quotese.content.quote.QuoteUsEntry
import com.talrotia.app.utrade.util.login.ConfigurationUtils.US.USQuoteType
import com.talrotia.app.utrade.util.quote.QuoteCache
import com.talrotia.app.utrade.util.quote.StockDataCachingHandler
import com.talrotia.nsscore.constants.UserMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime
import javax.inject.Inject

/**
 * The injected CheckFinancialStatusUseCase is called with different argument shapes on the two
 * paths: three entry fields for the snapshot and the whole streamed response for streaming.
 */
class GetQuoteUsBasicDataUseCase @Inject constructor(
    private val isFinStatus: CheckFinancialStatusUseCase,
    private val cachingHandler: StockDataCachingHandler,
) {

    /**
     * The returned flow is cold, so no request or subscription starts until it is collected. The
     * quote type picks the path, and subscriberName is only used by the streaming path.
     */
    operator fun invoke(
        context: Context,
        quotationRight: USQuoteType,
        stockCode: StockCode,
        subscriberName: String = DEFAULT_SUBSCRIBER_NAME,
    ): Flow<ApiResult<QuoteUSBasicData>> = when (quotationRight) {
        USQuoteType.DLSS -> flow {
            // Emit an empty placeholder before the snapshot arrives
            var stockDetail = QuoteUSBasicData(stockCode = stockCode)
            // The placeholder carries a null time, so collectors get a value before the network
            // call finishes.
            emit(stockDetail to null)
            // The request carries the full-format code, while the cache below is keyed by the
            // server-request format.
            val request = SingleCodeQuoteseRequestParameter(stockCode.stringInFullFormat)
            // An Error result throws the exception from toDefaultException, so after the
            // placeholder no data pair is emitted for that collection.
            when (val response = QuoteUsDL.sendRequest(request)) {
                is HttpApi.Result.Success -> {
                    response.data.entry.apply {
                        // The names in three languages and the currency are cached before
                        // conversion, so the cache is updated even if building basicData fails
                        // later.
                        cachingHandler.updateCache(
                            QuoteCache(
                                stockCode.stringInServerRequestFormat,
                                s_NameTChi,
                                s_NameSChi,
                                s_NameEng,
                                D_Currency,
                            ),
                        )
                    }
                    // This local value shadows the injected use case of the same name; the call on
                    // the right still refers to the property because it runs inside run, before
                    // the local exists.
                    val isFinStatus = response.data.entry.run {
                        isFinStatus(
                            D_AlertVolRatioSeq,
                            D_TurnoverPerChgBy5min,
                            D_TurnoverChgBy15min,
                        )
                    }
                    val basicData = response.data.entry.toQuoteUSBasicData(
                        context,
                        stockCode,
                        isFinStatus,
                    )
                    val contentTime = response.data.contentTime
                    // A missing content time stays null rather than being replaced by the local
                    // time.
                    emit(basicData to contentTime?.toZonedLocalDateTime())
                }

                is HttpApi.Result.Error -> throw response.toDefaultException()
            }
        }.toApiResultFlowWithServerProcessedTime(ConnectionTag.Snapshot.Delayed)
            .flowOn(Dispatchers.IO)

        USQuoteType.Streaming -> flow {
            // Emit an empty placeholder, then each streamed update merged onto the last value
            var stockData = QuoteUSBasicData(stockCode = stockCode)
            emit(stockData to null)
            // Only one code is requested, so each Success is expected to carry at most one entry.
            DataCoreLibraryDataSource.getQuoteData(
                context = context,
                market = UserMarket.US_CORE,
                codes = listOf(stockCode.stringInServerRequestFormat),
                fieldIds = fieldsId,
                subscriberName = subscriberName,
            ).collect { result ->
                when (result) {
                    // Loading emits nothing; the placeholder already covers the waiting state.
                    ApiResult.Loading -> Unit

                    is ApiResult.Error -> throw Exception(result.exception)

                    is ApiResult.Success -> {
                        // singleOrNull gives null when the list is empty or holds two or more
                        // items. That null still reaches the cache, the status check and the
                        // merge, where updateWith gets a null argument.
                        val response = result.data.singleOrNull()
                        cachingHandler.updateCache(stockCode.stringInServerRequestFormat, response)
                        val isFinStatus = isFinStatus(response)
                        // Each emission builds on the previous merged state in a new instance
                        // (updateWith changes its receiver, and a screen holding the last one
                        // would not see the change).
                        stockData = QuoteUSBasicData(stockCode = stockCode).updateWith(stockData).updateWith(
                            response?.toQuoteUSBasicData(
                                context.getCurrentAppLocale(),
                                stockCode,
                                isFinStatus,
                            ),
                        )
                        // The local clock is used because the stream supplies no content time,
                        // which matches the local-processed-time wrapper.
                        emit(stockData to LocalDateTime.getNow())
                    }
                }
            }
        }.toApiResultFlowWithLocalProcessedTime(ConnectionTag.Streaming)
            .flowOn(Dispatchers.IO)
    }

    private fun QuoteUsEntry.toQuoteUSBasicData(
        context: Context,
        stockCode: StockCode,
        isFinStatus: Boolean?,
    ): QuoteUSBasicData {
        // One of the three name fields is picked by the app's current locale.
        val name = getName(context.getCurrentAppLocale(), s_NameTChi, s_NameSChi, s_NameEng)
        val current = QOD_Nominal?.toDoubleOrNull()
        val changePercent = QOD_PercentChange?.toDoubleOrNull()
        val change = QOD_Change?.toDoubleOrNull()
        val turnover = QOD_Turnover?.toDoubleOrNull()
        val volume = QOD_Volume?.toDoubleOrNull()
        val high = QOD_High?.toDoubleOrNull()
        val low = QOD_Low?.toDoubleOrNull()
        val open = D_Open?.toDoubleOrNull()
        val close = D_Close?.toDoubleOrNull()
        val highIn1Mth = S_1mthHigh?.toDoubleOrNull()
        val lowIn1Mth = S_1mthLow?.toDoubleOrNull()
        val highIn52Wk = QOS_52WkHigh?.toDoubleOrNull()
        val lowIn52Wk = QOS_52WkLow?.toDoubleOrNull()
        val marketCap = QOS_MarketCap?.toDoubleOrNull()
        // Every occurrence of the two-character sequence "()" is removed, and other text is kept.
        val currency = D_Currency?.replace("()", "")
        val bid = D_Bid?.toDoubleOrNull()
        val ask = D_Ask?.toDoubleOrNull()
        val dividendYield = D_PercentYield?.toDoubleOrNull()
        val peRatio = QOD_P_ERatio?.toDoubleOrNull()
        val eps = S_EPS?.toDoubleOrNull()
        val prePostChange = D_PerChangeWithin3day?.toDoubleOrNull()
        val priceIn5min = D_PerChangeWithin5min?.toDoubleOrNull()
        val priceIn30Min = D_PerChangeWithin30min?.toDoubleOrNull()
        val industryMarketCap = QOS_IndustryMarketCap?.toDoubleOrNull()
        val change1Min = D_IntervalChg?.toDoubleOrNull()
        val sma10 = S_SMA10?.toDoubleOrNull()
        val sma20 = S_SMA20?.toDoubleOrNull()
        val sma50 = S_SMA50?.toDoubleOrNull()
        val sma250 = S_SMA250?.toDoubleOrNull()
        // Only the exact string "1" marks the stock suspended; null or any other value gives
        // false.
        val isSuspended = E_StkSuspendReminder == "1"

        return QuoteUSBasicData(
            stockCode = stockCode,
            name = name,
            nominal = current,
            percentChange = changePercent,
            change = change,
            turnover = turnover,
            volume = volume,
            high = high,
            low = low,
            open = open,
            close = close,
            mthLow = lowIn1Mth,
            mthHigh = highIn1Mth,
            wk52Low = lowIn52Wk,
            wk52High = highIn52Wk,
            currency = currency,
            bid = bid,
            ask = ask,
            marketCap = marketCap,
            sma10 = sma10,
            sma20 = sma20,
            sma50 = sma50,
            sma250 = sma250,
            eventReminder = E_EventRemindar,
            isSuspended = isSuspended,
            exchange = D_AlertVolRatioSeq,
            percentYield = dividendYield,
            peRatio = peRatio,
            eps = eps,
            isFinStatus = isFinStatus,
        )
    }

    companion object {
        /**
         * This name is used as the default subscriberName for the streaming subscription.
         */
        const val DEFAULT_SUBSCRIBER_NAME = "quote_us"

        // Field ids requested from the streaming quote source
        private val fieldsId: List<String> = listOf(
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "18", "34",
            "36", "37", "38", "39", "40", "41", "42", "43", "45", "49", "52", "53",
            "54", "55", "85", "201", "223", "284", "286", "418", "443", "444", "451", "459",
            "460", "461", "463", "465", "469", "470", "471",
        )
    }
}
