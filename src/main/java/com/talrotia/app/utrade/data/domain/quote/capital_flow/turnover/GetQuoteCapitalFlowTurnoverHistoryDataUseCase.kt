/*
 * Builds a flow of capital-flow turnover history for one stock by joining today's single entry,
 * from the injected today use case, with up to 50 history rows from the money-flow servlet. Both
 * sources emit ApiResult Loading, Error or Success states. The joined flow passes a non-success
 * state straight through. Otherwise it merges both lists, sorts them newest first and hands them
 * to formatHistoryData, with the time and connection tags of both sides reduced to one each.
 */
package com.talrotia.app.utrade.data.domain.quote.capital_flow.turnover

import android.content.Context

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.util.earliestOrNull
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTurnoverHistoryData
import com.talrotia.app.utrade.feature.capital_flow.model.toCapitalFlowTurnoverHistoryData
import com.talrotia.app.utrade.shared.api.chartse.MoneyFlowServlet
import com.talrotia.app.utrade.shared.api.chartse.MoneyFlowServletRequestParameter
import com.talrotia.app.utrade.util.login.ConfigurationUtils

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GetQuoteCapitalFlowTurnoverHistoryDataUseCase @Inject constructor(
    private val getTodayData: GetQuoteCapitalFlowTurnoverTodayDataUseCase,
    private val formatHistoryData: FormatCapitalFlowTurnoverHistoryData,
) {
    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        uid: String?,
        token: String?,
        stockCode: StockCode,
    ): Flow<ApiResult<List<CapitalFlowTurnoverHistoryData>>> {
        // combine emits nothing until each flow has produced its first value, then re-runs on
        // every new value from either side.
        val today = getTodayDataFlow(context, quotationRight, stockCode)
        val history = getHistoryDataFlow(uid, token, stockCode)
        // Today's entry is merged into the history; the first non-success result is passed through as is
        return today.combine(history) { today, history ->
            val todayData = today.asSuccessOrNull() ?: return@combine today
            // Only reached when today succeeded, so a history Loading or Error is emitted as is;
            // an Error from today hides whatever history holds.
            val historyData = history.asSuccessOrNull() ?: return@combine history
            // The whole list is re-sorted by timestamp, so today's row is not guaranteed to stay
            // first; a day present in both sources stays twice in this list.
            val sorted = buildList {
                addAll(todayData.data)
                addAll(historyData.data)
            }.sortedByDescending { it.timestamp }
            // The time tag takes the earlier of the two server times; the connection tag is
            // whatever lowestPrecedenceOrNull picks from the non-null ones.
            ApiResult.Success(
                data = formatHistoryData(sorted),
                timeTag = ApiResult.TimeTag.ServerProcessed(
                    listOfNotNull(todayData.timeTag?.zonedLocalDateTime, historyData.timeTag?.zonedLocalDateTime).earliestOrNull()
                ),
                connectionTag = with(ApiResult.ConnectionTag) {
                    listOfNotNull(todayData.connectionTag, historyData.connectionTag).lowestPrecedenceOrNull()
                },
            )
        }
    }

    /**
     * Wraps today's single result in a one-element list so its type matches the history flow for
     * combine; Loading and Error pass through unchanged.
     */
    private fun getTodayDataFlow(
        context: Context,
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        stockCode: StockCode,
    ) = getTodayData(
        context = context,
        quotationRight = quotationRight,
        code = stockCode.stringInServerRequestFormat,
    ).map { result ->
        when (result) {
            is ApiResult.Loading -> result
            is ApiResult.Error -> result
            is ApiResult.Success -> {
                ApiResult.Success(
                    data = listOf(result.data),
                    timeTag = result.timeTag,
                    connectionTag = result.connectionTag,
                )
            }
        }
    }

    private fun getHistoryDataFlow(
        uid: String?,
        token: String?,
        stockCode: StockCode,
    ): Flow<ApiResult<List<CapitalFlowTurnoverHistoryData>>> = apiResultFlow {
        // Loading goes out before the request, so combine gets a first history state at once.
        emitLoading()
        val result = MoneyFlowServlet
            .sendRequest(
                MoneyFlowServletRequestParameter(
                    uid = uid,
                    token = token,
                    code = stockCode.stringInServerRequestFormat,
                    limit = 50,
                )
            )
        // Rows that toCapitalFlowTurnoverHistoryData maps to null are dropped; if none remain, an
        // empty list is still emitted as Success.
        when (result) {
            is HttpApi.Result.Error -> emitError(result.toDefaultException())
            is HttpApi.Result.Success -> result
                .data
                .dataList
                .mapNotNull { it.toCapitalFlowTurnoverHistoryData() }
                .sortedByDescending { it.timestamp }
                .let { emitSuccess(it) }
        }
    }
}
