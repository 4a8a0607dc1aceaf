/*
 * Builds the Hong Kong market turnover table: one entry for today plus past days, each holding
 * market, warrant and CBBC turnover and the ratios of the latter two to market turnover. Today's
 * figures come from either a one-shot HTTP snapshot or a data-core stream, chosen by the current
 * HK quotation right, while history comes from one HTTP request whose three replies are merged by
 * date. turnoverData combines the two flows, sorts entries newest first, fills the ratios, and
 * shares the result as a restartable state flow that refresh() restarts.
 * quotationAccessRightRemarks turns that state's connection tag into the access-right remark text.
 */
package com.talrotia.app.utrade.feature.market.capital_flow

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow.QuoteMarketTurnoverDL
import com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow.QuoteTurnoverHistoryRT
import com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow.TurnoverHistoryData
import com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow.toTurnoverHistoryData
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * Holds the application context so that remark strings can be resolved without keeping a reference
 * to an activity.
 */
@HiltViewModel
class MarketTurnoverViewModel @Inject constructor(
    @ApplicationContext internal val applicationContext: Context
) : ViewModel() {

    /**
     * The source is picked once, when the view model is built, so a later change to the quotation
     * right does not switch this flow until a new view model is created.
     */
    private val todayData: Flow<ApiResult<MarketCapitalFlowTurnoverData>> =
        when (ConfigurationUtils.currentQuotationRight.hkRight) {
            // Delayed and real-time snapshot rights both use the HTTP snapshot, and every success
            // from it is tagged Delayed.
            HKQuoteType.DLSS,
            HKQuoteType.RTSS -> {
                apiResultFlow<MarketCapitalFlowTurnoverData> {
                    emitLoading()

                    QuoteMarketTurnoverDL.sendRequest(
                        MultiCodeQuoteseRequestParameter(listOf(""))
                    ).run {
                        // A result that is neither Error nor Success emits nothing after the
                        // loading state.
                        if (this is HttpApi.Result.Error) {
                            emitError(this.toDefaultException())
                        } else if (this is HttpApi.Result.Success) {
                            // Only the first reply entry with a matching code is used, and its
                            // date is the server content time, which can be null. For warrants and
                            // CBBCs each split piece that fails to parse counts as 0.0 and the
                            // pieces are summed, so "abc" yields 0.0, while a missing field stays
                            // null.
                            val data = this.data.entries.firstOrNull { it.s_Code == "" }?.let { data ->
                                val dataTime = this.data.contentTime?.hk?.date

                                MarketCapitalFlowTurnoverData(
                                    entries = listOf(
                                        MarketCapitalFlowTurnoverData.Entry(
                                            date = dataTime,
                                            marketTurnover = data.QOD_Turnover?.toDoubleOrNull(),
                                            warrantTurnover = data.D_UnderlyingWARTurnover?.split(*charArrayOf())?.map { it.toDoubleOrNull() ?: 0.0 }?.sum(),
                                            warrantTurnoverPercentOfMarketTr = null,
                                            cbbcTurnover = data.D_UnderlyingCBBCTurnover?.split(*charArrayOf())?.map { it.toDoubleOrNull() ?: 0.0 }?.sum(),
                                            cbbcTurnoverPercentOfMarketTr = null
                                        )
                                    )
                                )
                            }

                            // No matching entry leads to an error rather than an empty table.
                            if (data == null) {
                                emitError(Exception("Invalid Data"))
                            } else {
                                emitSuccess(
                                    data = data,
                                    timeTag = ApiResult.TimeTag.ServerProcessed(this.data.contentTime?.hk, QuoteseApi.TIMEZONE_CHINESE),
                                    connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed
                                )
                            }
                        }
                    }
                }.flowOn(Dispatchers.IO)
            }

            // Streaming rights take today's figures from the data-core library, and its loading
            // and error states pass straight through.
            HKQuoteType.MobileLevy,
            HKQuoteType.Streaming -> {
                DataCoreLibraryDataSource.getHkMarketTurnoverData(listOf(""))
                    .map { result ->
                        when (result) {
                            is ApiResult.Loading -> result
                            is ApiResult.Error -> result
                            is ApiResult.Success -> {
                                // A missing map entry leaves all three turnovers null, so the
                                // table still gets a row for today and only the ratios are
                                // skipped.
                                val data = result.data[""]

                                // The date is the device clock read in the Chinese time zone on
                                // each emission, not a server time.
                                val dataTime = LocalDateTime.getNow(QuoteseApi.TIMEZONE_CHINESE).date
                                val marketTurnover = data?.turnover
                                val warrantTurnover = data?.underlyingWarrantTurnover?.allTurnover
                                val cbbcTurnover = data?.underlyingCBBCTurnover?.allTurnover

                                val entry = MarketCapitalFlowTurnoverData.Entry(
                                    date = dataTime,
                                    marketTurnover = marketTurnover,
                                    warrantTurnover = warrantTurnover,
                                    warrantTurnoverPercentOfMarketTr = null,
                                    cbbcTurnover = cbbcTurnover,
                                    cbbcTurnoverPercentOfMarketTr = null
                                )
                                val mappedData = MarketCapitalFlowTurnoverData(listOf(entry))
                                // The source's time and connection tags are kept, so the remark
                                // below reflects a streaming connection when the source reports
                                // one.
                                ApiResult.Success(
                                    data = mappedData,
                                    timeTag = result.timeTag,
                                    connectionTag = result.connectionTag
                                )
                            }
                        }
                    }
            }
        }

    /**
     * History is fetched once per collection and tagged RealTime, but only today's connection tag
     * reaches the combined state.
     */
    private val historyData: Flow<ApiResult<MarketCapitalFlowTurnoverData>> = apiResultFlow<MarketCapitalFlowTurnoverData> {
        emitLoading()

        QuoteTurnoverHistoryRT.sendRequest(
            MultiCodeQuoteseRequestParameter(listOf("", "", ""))
        ).run {
            if (this is HttpApi.Result.Error) {
                emitError(this.toDefaultException())
            } else if (this is HttpApi.Result.Success) {
                // Keyed by date, so the three replies fill the same entry for a day. An entry that
                // is missing from one reply keeps null for that field.
                val mergedHistoryMap: MutableMap<LocalDate, MarketCapitalFlowTurnoverData.Entry> = mutableMapOf()

                val mixedData: List<TurnoverHistoryData> = data.entries.map { it.toTurnoverHistoryData() }
                // All three codes are "": the replies stand in the request's order (market, warrants, CBBCs).
                mixedData.forEachIndexed { index, data ->
                    when (index) {
                        // Market turnover uses d1 only.
                        0 -> {
                            data.entries.forEach { entry ->
                                entry.date?.let { date ->
                                    mergedHistoryMap.getOrPut(date) {
                                        MarketCapitalFlowTurnoverData.Entry(date = date)
                                    }.marketTurnover = entry.d1
                                }
                            }
                        }

                        // Warrant turnover is d1 plus d2, with a missing part counted as 0.0; for
                        // example d1 = 3.0 and d2 = null give 3.0. Entries without a date are
                        // dropped.
                        1 -> {
                            data.entries.forEach { entry ->
                                entry.date?.let { date ->
                                    mergedHistoryMap.getOrPut(date) {
                                        MarketCapitalFlowTurnoverData.Entry(date = date)
                                    }.warrantTurnover = (entry.d1 ?: 0.0) + (entry.d2 ?: 0.0)
                                }
                            }
                        }

                        2 -> {
                            data.entries.forEach { entry ->
                                entry.date?.let { date ->
                                    mergedHistoryMap.getOrPut(date) {
                                        MarketCapitalFlowTurnoverData.Entry(date = date)
                                    }.cbbcTurnover = (entry.d1 ?: 0.0) + (entry.d2 ?: 0.0)
                                }
                            }
                        }
                    }
                }

                // Map order follows first insertion, but turnoverData sorts the entries anyway.
                emitSuccess(
                    data = MarketCapitalFlowTurnoverData(entries = mergedHistoryMap.values.toList()),
                    timeTag = ApiResult.TimeTag.ServerProcessed(this.data.contentTime?.hk, QuoteseApi.TIMEZONE_CHINESE),
                    connectionTag = ApiResult.ConnectionTag.Snapshot.RealTime
                )
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * combine waits until both flows have emitted, then re-runs on each new value. A loading or
     * error state from today takes precedence over any history state.
     */
    val turnoverData: RestartableStateFlow<ApiResult<MarketCapitalFlowTurnoverData>> = combine(todayData, historyData) { today, history ->
        when (today) {
            is ApiResult.Error -> today
            is ApiResult.Loading -> today
            is ApiResult.Success -> {
                val todayData = today.data
                when (history) {
                    is ApiResult.Error -> history
                    is ApiResult.Loading -> history
                    is ApiResult.Success -> {
                        val histData = history.data
                        // Newest dates come first, and an entry with a null date sorts last.
                        // Today's entry and a history entry for the same date are both kept.
                        val mergedEntries = (todayData.entries + histData.entries).sortedByDescending { it.date }

                        mergedEntries.forEach { entry: MarketCapitalFlowTurnoverData.Entry ->
                            val marketTurnover = entry.marketTurnover
                            val warrantTurnover = entry.warrantTurnover
                            val cbbcTurnover = entry.cbbcTurnover

                            // The ratios are written into the entry objects held by the upstream
                            // results, and each re-run overwrites them. For example, market 100.0
                            // and warrant 20.0 give 0.2, a fraction rather than a value scaled to
                            // 100. If any of the three turnovers is null, both ratios stay null.
                            if (marketTurnover != null && warrantTurnover != null && cbbcTurnover != null) {
                                entry.warrantTurnoverPercentOfMarketTr = warrantTurnover / marketTurnover
                                entry.cbbcTurnoverPercentOfMarketTr = cbbcTurnover / marketTurnover
                            }
                        }

                        // The time and connection tags come from today's result, not from history.
                        ApiResult.Success(
                            data = MarketCapitalFlowTurnoverData(mergedEntries),
                            timeTag = ApiResult.TimeTag.ServerProcessed(today.successZonedLocalDateTime),
                            connectionTag = today.connectionTag
                        )
                    }
                }
            }
        }
    }
        .restartableStateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(100),
            ApiResult.Loading
        )

    /**
     * Restarts the shared upstream, so both today's and history flows run again; callers can join
     * the returned job.
     */
    fun refresh(): Job = viewModelScope.launch {
        turnoverData.restart()
    }

    /**
     * Emits null until a success carries a connection tag.
     */
    val quotationAccessRightRemarks = turnoverData.map { uiState ->
        uiState.successConnectionTag?.let { timeTag ->
            val apiResponseTimestamp = QuoteseApi.createApiResponseTimestamp(uiState.successLocalDateTime, uiState.successTimeZone)
                ?: ""

            when (timeTag) {
                ApiResult.ConnectionTag.Snapshot.Delayed -> QuotationAccessRightRemark.CapitalFlow.TurnoverAnalysis.DLSS
                    .getStringDesc(apiResponseTimestamp).toString(applicationContext)
                // Real-time snapshots show no remark.
                ApiResult.ConnectionTag.Snapshot.RealTime -> null
                ApiResult.ConnectionTag.Streaming -> QuotationAccessRightRemark.CapitalFlow.TurnoverAnalysis.Streaming
                    .stringDesc.toString(applicationContext)
            }
        }
    }

}
