/*
 * Builds a live ranking list for a fixed set of US stock codes, where only the codes inside the
 * currently visible index range are fetched. A caller-supplied range flow drives the fetching, and
 * two paths exist: a streaming subscription to the data-core library, or repeated HTTP snapshot
 * requests. Both paths work the same way. They first emit placeholder rows for every code, then
 * merge each incoming batch into those rows through a map keyed by stock code. After each merge
 * they emit copies of the full list, so the list keeps its original order and length.
 */
package com.talrotia.app.utrade.data.domain.market.us

import android.content.Context
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.toStockDataNew
import com.talrotia.app.shared.dclb.model.updateWith
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.data.domain.quote.CheckFinancialStatusUseCase
import com.talrotia.app.utrade.data.domain.sliceOrMin
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketUsStockCollapseDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.LocalDateTime

class GetMarketUsRankingDataUseCase @Inject constructor(
    private val isFinStatus: CheckFinancialStatusUseCase,
) {
    /**
     * Field ids requested from the data-core library on the streaming path; field "1" also serves
     * to match each returned row back to its code.
     */
    companion object {
        private val fieldsId: List<String> = listOf(
            "1",
            "2",
            "3",
            "4",
            "9",
            "10",
            "11",
            "12",
            "34",
            "36",
            "37",
            "38",
            "40",
            "41",
            "42",
            "223",
            "286",
            "451",
            "470",
            "471",
        )
    }

    /**
     * The returned list always has one entry per element of codes, in the same order. Codes
     * outside the active range keep whatever values they last received, or stay as placeholders.
     */
    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.US.USQuoteType,
        codes: List<StockCode>,
        activeDataRange: Flow<IntRange?>,
        subscriberName: String
    ): Flow<ApiResult<List<StockDataNew>>> {
        // Only the streaming path subscribes by subscriberName; the other path uses the snapshot
        // request and ignores subscriberName.
        return if (quotationRight.isStreamingRight) {
            // Emits pairs of list and update time, which the wrapper at the end turns into
            // ApiResult values tagged as streaming.
            flow<Pair<List<StockDataNew>,LocalDateTime?>> {

                val locale = context.getCurrentAppLocale()
                val dataList: List<StockDataNew> = codes.map {
                    StockDataNew(stockCode = it)
                }
                // associateBy keeps the last element for a repeated code, so if codes holds
                // duplicates, only that last row receives updates.
                val dataMap: Map<StockCode, StockDataNew> =
                    dataList.associateBy(StockDataNew::stockCode)
                // The first emission carries placeholder rows and a null time, so the screen can
                // lay out every row before any data arrives.
                emit(dataList to null)

                // transformLatest cancels the previous subscription whenever activeDataRange
                // emits. For example, scrolling from 0..9 to 10..19 drops the first ten codes'
                // feed and subscribes to the next ten. A null range emits Loading, which the
                // collector below ignores, so updates pause while the rows keep their last values.
                val jobAllUs: Flow<ApiResult<List<Map<String, Any?>>>> =
                    activeDataRange.transformLatest { rangeIndices: IntRange? ->
                        if (rangeIndices == null) {
                            emit(ApiResult.Loading)
                        } else {
                            val firedCodes: List<String> =
                                codes.sliceOrMin(rangeIndices).map {
                                    // transform to server request format
                                    it.stringInServerRequestFormat
                                }
                            emitAll(
                                DataCoreLibraryDataSource.getQuoteData(
                                    context,
                                    UserMarket.US_CORE,
                                    firedCodes,
                                    fieldsId,
                                    subscriberName
                                )
                            )
                        }
                    }
                // Each Success may hold only some of the subscribed codes, and the merge below
                // touches only those.
                jobAllUs.collect { result ->
                    when(result) {
                        ApiResult.Loading -> {
                            // do nothing
                        }
                        is ApiResult.Error -> {
                            // Throwing here ends this collect and the enclosing flow builder, so
                            // one stream error stops all later updates on this path.
                            throw Exception(result.exception)
                        }
                        is ApiResult.Success -> {
                            // Each raw row is matched to a code by comparing its field-1 value
                            // with the code's server string, a linear search per row. Rows with no
                            // matching code are dropped by filterNotNull.
                            result.data.map { map ->
                                // find stockCode in raw data
                                val stockCode: StockCode? = codes.firstOrNull {
                                    it.stringInServerRequestFormat == map[toDclFieldKey("1")]
                                }
                                // The cast to non-null values is unchecked, so it does no runtime
                                // check. The financial-status flag is computed from the same raw
                                // map.
                                stockCode?.let { @Suppress("UNCHECKED_CAST") (map as Map<String, Any>).toStockDataNew(locale, it, null, isFinStatus(map)) }
                            }.filterNotNull().forEach { sdnUpdate ->
                                // mapping and update
                                dataMap[sdnUpdate.stockCode]?.updateWith(sdnUpdate)
                            }

                            // Copies are emitted so that downstream holders get a list that later
                            // updateWith calls on the dataMap entries do not change.
                            emit(dataList.map { it.copy() } to LocalDateTime.getNow())
                        }
                    }
                }
            }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming).flowOn(Dispatchers.IO)
        } else {
            // Snapshot path: it emits Loading first, then placeholder rows. After that it emits a
            // merged list each time a request for the active range completes.
            apiResultFlow {
                emitLoading()

                val locale = context.getCurrentAppLocale()
                val dataList: List<StockDataNew> = codes.map {
                    StockDataNew(stockCode = it)
                }
                val dataMap: Map<StockCode, StockDataNew> =
                    dataList.associateBy(StockDataNew::stockCode)
                emitSuccess(dataList)

                // Same range-driven cancellation as the streaming path. Here each new range starts
                // a single HTTP request rather than a long-lived subscription.
                val jobAllHk: Flow<ApiResult<List<StockDataNew>>> =
                    activeDataRange.transformLatest { rangeIndices ->
                        if (rangeIndices == null) {
                            emit(ApiResult.Loading)
                        } else {
                            emitAll(
                                apiResultFlow {
                                    val dl = MarketUsStockCollapseDL

                                    val firedCodes: List<String> =
                                        codes.sliceOrMin(rangeIndices).map {
                                            // transform to server request format
                                            it.stringInServerRequestFormat
                                        }

                                    val requestParameter: MultiCodeQuoteseRequestParameter =
                                        MultiCodeQuoteseRequestParameter(
                                            codes = firedCodes,
                                        )

                                    // An HTTP error becomes an Error result in the inner flow; the
                                    // outer collector forwards it without stopping.
                                    when (val result = dl.sendRequest(requestParameter)) {
                                        is HttpApi.Result.Error -> {
                                            emitError(result.toDefaultException())
                                        }
                                        is HttpApi.Result.Success -> {

                                            // Entries are matched to codes by their s_Code against
                                            // the server request string. Entries that match
                                            // nothing are discarded.
                                            val dataListUs = result.data.entries.map { entry ->
                                                // find stockCode in raw data
                                                val stockCode: StockCode? =
                                                    codes.firstOrNull {
                                                        it.stringInServerRequestFormat == entry.s_Code
                                                    }

                                                stockCode?.let {
                                                    StockDataNew(
                                                        stockCode = it,
                                                        name = getName(
                                                            appLocale = locale,
                                                            entry.s_NameTChi,
                                                            entry.s_NameSChi,
                                                            entry.s_NameEng
                                                        ),
                                                        nominal = entry.QOD_Nominal?.toDoubleOrNull(),
                                                        percentChange = entry.QOD_PercentChange?.toDoubleOrNull(),
                                                        change = entry.QOD_Change?.toDoubleOrNull(),
                                                        high = entry.QOD_High?.toDoubleOrNull(),
                                                        low = entry.QOD_Low?.toDoubleOrNull(),
                                                        w52High = entry.QOS_52WkHigh?.toDoubleOrNull(),
                                                        w52Low = entry.QOS_52WkLow?.toDoubleOrNull(),
                                                        mthHigh = entry.S_1mthHigh?.toDoubleOrNull(),
                                                        mthLow = entry.S_1mthLow?.toDoubleOrNull(),
                                                        turnover = entry.QOD_Turnover?.toDoubleOrNull(),
                                                        isSuspended = entry.E_StkSuspendReminder == "1",
                                                        eventStatus = entry.E_EventRemindar,
                                                        isFinStatus = isFinStatus(
                                                            entry.D_AlertVolRatioSeq,
                                                            entry.D_TurnoverPerChgBy5min,
                                                            entry.D_TurnoverChgBy15min
                                                        )
                                                    )
                                                }
                                            }.filterNotNull()
                                            // The time tag uses the response's content time, or
                                            // null when the response has none. The connection tag
                                            // marks the data as a delayed snapshot.
                                            emitSuccess(dataListUs, ApiResult.TimeTag.ServerProcessed(result.data.contentTime?.toZonedLocalDateTime()), ApiResult.ConnectionTag.Snapshot.Delayed)
                                        }
                                    }
                                }.flowOn(Dispatchers.IO)
                            )
                        }
                    }
                jobAllHk.collect { result ->
                    when(result) {
                        ApiResult.Loading -> {
                            // do nothing
                        }
                        is ApiResult.Error -> {
                            // Unlike the streaming path, an error is emitted and collection
                            // continues, so a later range change can still produce fresh data.
                            emitError(result.exception)
                        }
                        is ApiResult.Success -> {
                            result.data.forEach { sdnUpdate ->
                                // mapping and update
                                dataMap[sdnUpdate.stockCode]?.updateWith(sdnUpdate)
                            }
                            // The time and connection tags from the inner request are passed
                            // through, so each merged list carries the metadata of the batch that
                            // caused it.
                            emitSuccess(data = dataList.map { it.copy() }, result.timeTag, result.connectionTag)
                        }
                    }
                }
            }.flowOn(Dispatchers.IO)
        }
    }
}
