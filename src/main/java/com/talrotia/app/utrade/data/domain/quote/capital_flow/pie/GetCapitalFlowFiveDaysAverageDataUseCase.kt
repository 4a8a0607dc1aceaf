/*
 * Streams five-day average capital flow results for one stock, driven by the repository's trade
 * date list. Each new trade date list cancels any request still running and starts one that asks
 * the turnover summary servlet for the month ending at the fifth listed date, then passes the rows
 * to the formatter. Each run emits loading, then success or error, and all upstream work runs on
 * the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.quote.capital_flow.pie

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.util.DEFAULT_TIMEZONE
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.format
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.shared.util.toLocalDateTime
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowFiveDaysAverageData
import com.talrotia.app.utrade.shared.api.chartse.FullTurnoverSummaryServlet
import com.talrotia.app.utrade.shared.api.chartse.FullTurnoverSummaryServletRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime

/**
 * Holds no state of its own; the repository and formatter are injected.
 */
internal class GetCapitalFlowFiveDaysAverageDataUseCase @Inject constructor(
    private val quoteseResourceDataRepository: QuoteseResourceDataRepository,
    private val formatFiveDaysAverageData: FormatQuoteCapitalFlowFiveDaysAverageDataUseCase,
) {
    /**
     * The returned flow stays tied to the repository's trade date flow, so it can emit again
     * whenever that flow does.
     */
    operator fun invoke(
        uid: String,
        token: String,
        stockCode: StockCode,
        dataType: FullTurnoverSummaryServletRequestParameter.DataType
    ): Flow<ApiResult<CapitalFlowFiveDaysAverageData>> = quoteseResourceDataRepository.tradeDatesHK.flatMapLatest { tradeDates ->
        apiResultFlow {
            // An error is emitted here without a loading state first, and no request is sent.
            if (tradeDates == null || tradeDates.size < 5) {
                emitError(Exception("Trade dates has less than 5 items"))
                return@apiResultFlow
            }
            // Dates are read as epoch milliseconds; index 4 is the fifth entry, which the size
            // check above guarantees exists.
            emitLoading()
            // Query the month leading up to the fifth trade date
            val dateStamp = tradeDates[4]
            val calendar = getCalendar(dateStamp)
            // Calendar clamps the day when the prior month is shorter, so the 31st falls back to
            // that month's last day.
            calendar.add(Calendar.MONTH, -1)
            // The month is subtracted in GMT+08:00 but both dates are formatted in
            // DEFAULT_TIMEZONE.
            val startDate = calendar.timeInMillis.toLocalDateTime(DEFAULT_TIMEZONE).format("yyyy-MM-dd")
            val endDate = dateStamp.toLocalDateTime(DEFAULT_TIMEZONE).format("yyyy-MM-dd")
            val requestParameter = FullTurnoverSummaryServletRequestParameter(
                uid,
                token,
                stockCode.stringInServerRequestFormat,
                startDate,
                endDate,
                dataType
            )
            // This call runs inside the upstream flow, so flowOn moves it to the IO dispatcher.
            val result = FullTurnoverSummaryServlet.sendRequest(requestParameter)
            when (result) {
                is HttpApi.Result.Error -> emitError(result.toDefaultException())
                is HttpApi.Result.Success -> emitSuccess(
                    data = formatFiveDaysAverageData(
                        stockCode,
                        result.data.dataList
                    ),
                    timeTag = ApiResult.TimeTag.LocalProcessed(
                        ZonedLocalDateTime(
                            LocalDateTime.getNow(),
                            QuoteseApi.TIMEZONE_CHINESE
                        )
                    ),
                    connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed
                )
            }
        }
    }.flowOn(Dispatchers.IO)

    companion object {
        // Created lazily, on the first getCalendar call.
        private val timeZone by lazy { TimeZone.getTimeZone("GMT+08:00") }
        private val locale = Locale.CHINA

        // Every call builds a new Calendar, so callers can change it without touching shared
        // state.
        private fun getCalendar(timeInMillis: Long = System.currentTimeMillis()): Calendar {
            return Calendar.getInstance(timeZone, locale).apply {
                this.timeInMillis = timeInMillis
            }
        }
    }
}
