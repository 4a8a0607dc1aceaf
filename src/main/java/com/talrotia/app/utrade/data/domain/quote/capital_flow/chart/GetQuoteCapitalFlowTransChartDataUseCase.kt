/*
 * Fetches one stock's transaction summary from TransSummaryServlet and turns it into chart rows
 * sorted by price. The flow emits loading first, then either an error or a success tagged with the
 * processing time and a realtime or delayed connection tag. The caller's quote right decides
 * whether delayed data is requested, and the whole flow runs on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.quote.capital_flow.chart

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTransChartData
import com.talrotia.app.utrade.feature.capital_flow.model.toCapitalFlowTransChartData
import com.talrotia.app.utrade.shared.api.chartse.TransSummaryServlet
import com.talrotia.app.utrade.shared.api.chartse.TransSummaryServletRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.util.login.ConfigurationUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime

class GetQuoteCapitalFlowTransChartDataUseCase @Inject constructor() {
    operator fun invoke(
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        uid: String?,
        token: String?,
        stockCode: StockCode,
        limit: Int,
    ): Flow<ApiResult<List<CapitalFlowTransChartData>>> = apiResultFlow {
        emitLoading()

        // This flag sets both the request's isDelay and the emitted connection tag, so a streaming
        // right requests live data and reports it as RealTime, while any other right requests
        // delayed data and reports Delayed.
        val isRealtime = quotationRight.isStreamingRight
        val apiResult = TransSummaryServlet.sendRequest(
            requestData = TransSummaryServletRequestParameter(
                uid = uid,
                token = token,
                code = stockCode.stringInServerRequestFormat,
                limit = limit,
                isDelay = !isRealtime,
            )
        )
        when (apiResult) {
            is HttpApi.Result.Error -> emitError(apiResult.toDefaultException())

            is HttpApi.Result.Success -> {
                // Rows whose conversion yields null are dropped rather than failing the request,
                // and the remaining rows are ordered highest price first, so prices 12.5, 13.0 and
                // 12.8 come out as 13.0, 12.8, 12.5.
                val dataList = apiResult.data.dataList
                    .mapNotNull { it.toCapitalFlowTransChartData(stockCode.stringInServerRequestFormat) }
                    .sortedByDescending { it.price }

                // The timestamp is the device's current time at processing, expressed in the quote
                // API's Chinese timezone, not a time taken from the response.
                val timeTag = ApiResult.TimeTag.LocalProcessed(
                    ZonedLocalDateTime(LocalDateTime.getNow(), QuoteseApi.TIMEZONE_CHINESE)
                )
                val connectionTag =
                    if (isRealtime) ApiResult.ConnectionTag.Snapshot.RealTime else ApiResult.ConnectionTag.Snapshot.Delayed
                emitSuccess(
                    data = dataList,
                    timeTag = timeTag,
                    connectionTag = connectionTag,
                )
            }
        }
    }.flowOn(Dispatchers.IO)
}
