/*
 * Builds a flow of chart data for one stock, either by subscribing to a streaming feed or by
 * sending one HTTP request, depending on the market and the user's quotation right. For HK and US
 * codes with a streaming right, the data goes through DataCoreLibraryDataSource.getChartData. Its
 * transform picks this code's transaction list for the interval and turns it into a
 * ChartDataContainer. Without that right, a cold flow sends the market's chart request, throws on
 * an error result and emits the FormatDefaultChartDataUseCase output, wrapped by asApiResult on
 * the IO dispatcher. unsubscribe applies the same streaming check and uses the subscriberName and
 * market given to invoke.
 */
package com.talrotia.app.utrade.data.domain.chart

import android.content.Context

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.api.chartse.HkChartDataApi
import com.talrotia.app.utrade.shared.api.chartse.HkChartDataApiRequestParameter
import com.talrotia.app.utrade.shared.api.chartse.UsChartDataApi
import com.talrotia.app.utrade.shared.api.chartse.UsChartDataApiRequestParameter
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.OriginalChartValues
import com.talrotia.chart.library.data.config.Interval
import com.talrotia.chart.library.data.config.TimeZoneType
import com.talrotia.nsscore.constants.UserMarket
import com.talrotia.nsscore.context.storage.model.Transaction

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class GetChartDataUseCase @Inject constructor(
    private val formatChartData: FormatDefaultChartDataUseCase
) {

    /**
     * Releases the streaming chart subscription that invoke opened under the same subscriberName.
     * If the user has no streaming right for the market, it does nothing, because invoke took the
     * HTTP path and subscribed to nothing.
     */
    fun unsubscribe(
        quotationRight: ConfigurationUtils.QuotationRight,
        code: StockCode,
        subscriberName: String
    ) {
        // Any market other than US counts as HK here, including markets for which invoke only
        // returns an error.
        val market =
            if (code.stockMarket == StockMarket.US) UserMarket.US_CORE else UserMarket.HK

        when (market) {
            UserMarket.US_CORE -> {
                // This check must match the one in invoke. Otherwise a subscription could be left
                // open, or an unsubscribe could be sent for one that never existed.
                if (!quotationRight.usRight.isStreamingRight()) {
                    return
                }
            }

            else -> {
                if (!quotationRight.hkRight.isStreamingRight()) {
                    return
                }
            }
        }

        DataCoreLibraryDataSource.unsubscribeChartData(
            subscriberName = subscriberName,
            market = market
        )
    }

    /**
     * uid and token are used only on the HTTP path, and context and subscriberName only on the
     * streaming path. Markets other than HK and US get a single error result without any network
     * call.
     */
    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.QuotationRight,
        uid: String?,
        token: String?,
        code: StockCode,
        interval: Interval,
        isToday: Boolean,
        isLoggedIn: Boolean,
        subscriberName: String
    ): Flow<ApiResult<ChartDataContainer>> {
        return when (code.stockMarket) {
            StockMarket.HK -> if (quotationRight.hkRight.isStreamingRight()) {
                chartStreaming(
                    context = context,
                    market = UserMarket.HK,
                    code = code.stringInServerRequestFormat,
                    interval = interval,
                    subscriberName = subscriberName
                )
            } else {
                // The request is sent on each collection, not when invoke is called. At most one
                // value is emitted, and if the formatter returns null the flow completes without
                // emitting anything.
                flow {

                    // isDelay is true only when the HK quote type is DLSS. Other non-streaming HK
                    // rights ask for undelayed data.
                    HkChartDataApi
                        .sendRequest(
                            requestData = HkChartDataApiRequestParameter(
                                code = code.stringInServerRequestFormat,
                                minType = interval.getServerRequestFormat(isIndex = false),
                                isToday = isToday,
                                isDelay = quotationRight.hkRight == ConfigurationUtils.HK.HKQuoteType.DLSS,
                                uid = uid,
                                token = token
                            )
                        )
                        .let { result ->
                            when (result) {
                                is HttpApi.Result.Error -> {
                                    // The exception ends the flow before anything is emitted and
                                    // passes to the asApiResult wrapper applied below.
                                    throw result.toDefaultException()
                                }

                                is HttpApi.Result.Success -> {
                                    formatChartData(
                                        code.stringInServerRequestFormat,
                                        interval,
                                        responseList = result.data.dataList,
                                        isLoggedIn = isLoggedIn
                                    )?.also { chartData ->
                                        emit(chartData)
                                    }
                                }
                            }
                        }
                }
                    .asApiResult()
                    .flowOn(Dispatchers.IO)
            }

            StockMarket.US -> {
                if (quotationRight.usRight.isStreamingRight()) {
                    chartStreaming(
                        context = context,
                        market = UserMarket.US_CORE,
                        code = code.stringInServerRequestFormat,
                        interval = interval,
                        subscriberName = subscriberName
                    )
                } else {
                    flow {
                        // This branch runs only when usRight is not a streaming right, so isDelay
                        // is always sent as true.
                        UsChartDataApi
                            .sendRequest(
                                requestData = UsChartDataApiRequestParameter(
                                    code = code.stringInServerRequestFormat,
                                    minType = interval.getServerRequestFormat(isIndex = false),
                                    isToday = isToday,
                                    isDelay = !quotationRight.usRight.isStreamingRight(),
                                    uid = uid,
                                    token = token
                                )
                            )
                            .let { result ->
                                when (result) {
                                    is HttpApi.Result.Error -> {
                                        // Same as the HK path: an error result leaves the flow as
                                        // an exception for asApiResult, not as an emitted value.
                                        throw result.toDefaultException()
                                    }

                                    is HttpApi.Result.Success -> {
                                        formatChartData(
                                            code.stringInServerRequestFormat,
                                            interval,
                                            responseList = result.data.dataList,
                                            isLoggedIn = isLoggedIn
                                        )?.also { chartData ->
                                            emit(chartData)
                                        }
                                    }
                                }
                            }
                    }
                        .asApiResult()
                        .flowOn(Dispatchers.IO)
                }
            }

            else -> {
                // flowOf emits this one error immediately and completes.
                flowOf(ApiResult.Error())
            }
        }
    }

    /**
     * Opens or joins a streaming subscription under subscriberName. The transform is applied to
     * the chart data supplied by the data source, and each resulting container goes out as the
     * flow's value. code is the server request format string, and the same string becomes the
     * container's code.
     */
    private fun chartStreaming(
        context: Context,
        market: UserMarket,
        code: String,
        interval: Interval,
        subscriberName: String,
    ): Flow<ApiResult<ChartDataContainer>> {

        // The lookup takes two levels: the map is first keyed by the code without any "US."
        // prefix, then by the interval string from toDCLFormat. For example, "US.XYZ" at MIN_5
        // reads chartData["XYZ"]["5I"]. A missing key or an unexpected type at either level gives
        // an empty list, so the container is still built, with no points.
        return DataCoreLibraryDataSource
            .getChartData(
                context = context,
                market = market,
                codes = listOf(element = code),
                interval = toDCLFormat(interval = interval),
                transform = { chartData ->

                    // Streaming data is keyed by the code without the "US." prefix
                    chartData?.get(key = code.removePrefix(prefix = "US."))
                        .let { data ->
                            (data as? Map<String, Any>)
                                ?.get(key = toDCLFormat(interval = interval))
                                .let {
                                    (it as? List<Any> ?: emptyList<Any>()) as List<Transaction>
                                }
                        }
                        .let { transactionList ->
                            formatToMap(list = transactionList)
                        }
                        .let { map ->

                            val container =
                                ChartDataContainer(
                                    code = code,
                                    interval = interval,
                                    timeZoneType = when (market) {
                                        // US streams use the US default time zone; HK, the only
                                        // other market reaching here, uses the default.
                                        UserMarket.US_CORE -> TimeZoneType.USDefault
                                        else -> TimeZoneType.default
                                    }
                                )
                                    .apply {
                                        // Daily and weekly bars show the full date and monthly
                                        // bars show month and year. Intraday intervals show the
                                        // time followed by day and month.
                                        axisDateFormat =
                                            when (interval) {
                                                Interval.DAY, Interval.WEEK -> "dd/MM/yyyy"
                                                Interval.MONTH -> "MM/yyyy"
                                                else -> "HH:mm dd/MM"
                                            }

                                        // The axis format set above is only for axis labels. The
                                        // display pattern here comes from the interval itself.
                                        dateFormat = interval.displayTimePattern

                                        // All points go under the single series key "default".
                                        addData(
                                            "default",
                                            InternalChartData(map)
                                        )
                                    }

                            container
                        }
                },
                subscriberName = subscriberName
            )
    }


    /**
     * The when is used as a value and has no else branch, so it must cover every Interval value;
     * adding one requires a mapping here. The result is sent as the subscription interval and also
     * used as the inner map key in chartStreaming. For example, MIN_15 becomes "15I".
     */
    private fun toDCLFormat(interval: Interval): String {
        return when (interval) {
            Interval.DAY -> "1D"
            Interval.WEEK -> "1W"
            Interval.MONTH -> "1M"
            Interval.MIN_1 -> "1I"
            Interval.MIN_3 -> "3I"
            Interval.MIN_5 -> "5I"
            Interval.MIN_15 -> "15I"
            Interval.MIN_30 -> "30I"
            Interval.MIN_60 -> "60I"
        }
    }

    /**
     * Turns the transactions into chart points keyed by groupTimestamp, keeping the list's order.
     * If two transactions share a groupTimestamp, the later values replace the earlier ones but
     * stay at the first one's position. The point's time is displayTimestamp, not the key.
     */
    private fun formatToMap(
        list: List<Transaction>
    ): LinkedHashMap<Long, OriginalChartValues> {
        return LinkedHashMap<Long, OriginalChartValues>().apply {
            // A null volume becomes 0. Other volumes are converted with toLong, which drops any
            // fractional part.
            list.forEach { chartData ->
                put(
                    chartData.groupTimestamp,
                    OriginalChartValues(
                        _time = chartData.displayTimestamp,
                        open = chartData.open,
                        high = chartData.high,
                        low = chartData.low,
                        close = chartData.close,
                        volume = chartData.volume?.toLong() ?: 0L,
                    )
                )
            }
        }
    }
}
