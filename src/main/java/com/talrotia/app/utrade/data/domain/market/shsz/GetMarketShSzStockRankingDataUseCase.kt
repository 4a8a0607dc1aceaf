/*
 * Produces a live list of stock rows, one per requested code, whose quote fields are filled only
 * for the codes in the currently active index range. Both branches first emit placeholder rows
 * holding just a stock code. Then they switch to a new data source each time activeDataRange
 * changes, merge each result into the shared rows by code and emit fresh copies. RTSS and DLSS
 * make one HTTP snapshot request per range, while Streaming and MobileLevy subscribe to the data
 * core library for the fieldIds in the companion object.
 */
package com.talrotia.app.utrade.data.domain.market.shsz

import android.content.Context
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.quote.formatQuoteVcmData
import com.talrotia.app.shared.dclb.model.toStockDataNew
import com.talrotia.app.shared.dclb.model.updateWith
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.data.domain.sliceOrMin
import com.talrotia.app.utrade.data.domain.quote.CheckListedTodayUseCase
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.stock_connect.AshrHkStockCollapseDL
import com.talrotia.app.utrade.shared.api.quotese.content.stock_connect.AshrHkStockCollapseEntry
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlin.ranges.IntRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime

/**
 * isListedToday is called both with a snapshot entry's listing date and with a raw streaming entry
 * map.
 */
class GetMarketShSzStockRankingDataUseCase @Inject constructor(
    private val isListedToday: CheckListedTodayUseCase,
) {
    /**
     * A null value from activeDataRange turns into Loading, which both collectors ignore, so the
     * rows keep their last values. subscriberName is used only by the streaming branch.
     */
    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        codes: List<StockCode>,
        activeDataRange: Flow<IntRange?>,
        subscriberName: String
    ): Flow<ApiResult<List<StockDataNew>>> {
        return when (quotationRight) {
            ConfigurationUtils.HK.HKQuoteType.RTSS,
            ConfigurationUtils.HK.HKQuoteType.DLSS -> apiResultFlow {
                // Loading comes first, then placeholders, so the caller sees every code listed
                // before any quote arrives.
                emitLoading()
                val appLocale = context.getCurrentAppLocale()
                val rows: List<StockDataNew> = codes.map { StockDataNew(stockCode = it) }
                // rowsByCode points at the same objects as rows, so calling updateWith through it
                // changes rows as well.
                val rowsByCode = rows.associateBy { it.stockCode }
                emitSuccess(rows)
                // flatMapLatest cancels the request for the previous range when a new range
                // arrives, so a slow old response is never merged after the range has moved on.
                activeDataRange.flatMapLatest { range ->
                    if (range == null) {
                        flowOf(ApiResult.Loading)
                    } else {
                        apiResultFlow {
                            // Only the codes that sliceOrMin picks for the range are sent, in
                            // their server request format.
                            val response = AshrHkStockCollapseDL.sendRequest(
                                requestData = MultiCodeQuoteseRequestParameter(
                                    codes = codes
                                        .sliceOrMin(indices = range)
                                        .map { code -> code.stringInServerRequestFormat }
                                )
                            )

                            // An error ends only this inner flow. The collector below forwards it,
                            // rows keep their values, and the next range change starts a new
                            // request.
                            if (response is HttpApi.Result.Error) {
                                emitError(response.toDefaultException())
                                return@apiResultFlow
                            }

                            // Any result that is not an Error is treated as a Success here.
                            val contentData = (response as HttpApi.Result.Success).data

                            // find scans the whole codes list, not just the slice, once per entry.
                            // Entries for which toStockData returns null are dropped as well.
                            val responseData = contentData.entries
                                .mapNotNull { entry ->
                                    // Skip entries whose code is not among the requested codes
                                    val code = codes.find {
                                        it.stringInServerRequestFormat == entry.s_Code
                                    } ?: return@mapNotNull null

                                    entry.toStockData(appLocale, code)
                                }

                            emitSuccess(
                                data = responseData,
                                timeTag = ApiResult.TimeTag.ServerProcessed(contentData.contentTime?.toHkZonedLocalDateTime()),
                                connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed
                            )
                        }.flowOn(Dispatchers.IO)
                    }
                }.collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // Rows are updated in place through rowsByCode, and every emission
                            // carries copies of them. Codes missing from a response keep
                            // their last values. If codes holds duplicates, associateBy keeps only
                            // the last row per code, so earlier duplicates stay as placeholders.
                            it.data.forEach { row -> rowsByCode[row.stockCode]?.updateWith(row) }
                            emitSuccess(
                                data = rows.map { row -> row.copy() },
                                timeTag = it.timeTag,
                                connectionTag = it.connectionTag
                            )
                        }

                        is ApiResult.Error -> emitError(it.exception)
                        // Loading from the inner flow, including a null range, is ignored, so the
                        // last emitted list stays current.
                        ApiResult.Loading -> Unit
                    }
                }
            }.flowOn(Dispatchers.IO)

            ConfigurationUtils.HK.HKQuoteType.Streaming,
            ConfigurationUtils.HK.HKQuoteType.MobileLevy -> flow {
                val appLocale = context.getCurrentAppLocale()
                val rows: List<StockDataNew> = codes.map { StockDataNew(stockCode = it) }
                val rowsByCode = rows.associateBy { it.stockCode }
                emit(rows to null)
                activeDataRange.flatMapLatest { range ->
                    if (range == null) {
                        flowOf(ApiResult.Loading)
                    } else {
                        // The subscription requests fieldIds for the sliced codes in the HK
                        // market, under subscriberName.
                        DataCoreLibraryDataSource.getQuoteData(
                            context = context,
                            market = UserMarket.HK,
                            codes = codes
                                .sliceOrMin(indices = range)
                                .map { code -> code.stringInServerRequestFormat },
                            fieldIds = fieldIds,
                            subscriberName = subscriberName
                        )
                    }
                }.collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // Entries are maps keyed through toDclFieldKey. Field "1" holds the
                            // code in server request format, and it is matched against every code,
                            // not only the slice.
                            it.data.mapNotNull entry@{ entry ->
                                // Skip entries whose code is not among the requested codes
                                val code = codes.find { code ->
                                    code.stringInServerRequestFormat == entry["1".toDclFieldKey()]
                                } ?: return@entry null
                                // The entry is read as a String-keyed map, and isListedToday
                                // receives the whole entry rather than a single date field.
                                @Suppress("UNCHECKED_CAST") (entry as Map<String, Any>).toStockDataNew(
                                    appLocale,
                                    code,
                                    isListedToday(entry)
                                )
                            }.forEach { row -> rowsByCode[row.stockCode]?.updateWith(row) }
                            // The timestamp is the device's local time at merge, not a server
                            // time.
                            emit(rows.map { row -> row.copy() } to LocalDateTime.getNow())
                        }

                        is ApiResult.Error -> throw Exception(it.exception)
                        ApiResult.Loading -> Unit
                    }
                }
            }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming)
                .flowOn(Dispatchers.IO)
        }
    }

    /**
     * Converts one snapshot entry into a row, or returns null if building the row throws, for
     * example when isListedToday fails.
     */
    private suspend fun AshrHkStockCollapseEntry.toStockData(
        appLocale: AppLocale,
        stockCode: StockCode
    ): StockDataNew? =
        runCatching {
            StockDataNew(
                stockCode = stockCode,
                name = appLocale.getString(
                    tc = s_NameTChi,
                    sc = s_NameSChi,
                    en = s_NameEng
                ),
                nominal = QOD_Nominal?.toDoubleOrNull(),
                close = D_Close?.toDoubleOrNull(),
                percentChange = QOD_PercentChange?.toDoubleOrNull(),
                change = QOD_Change?.toDoubleOrNull(),
                high = QOD_High?.toDoubleOrNull(),
                low = QOD_Low?.toDoubleOrNull(),
                w52High = QOS_52WkHigh?.toDoubleOrNull(),
                w52Low = QOS_52WkLow?.toDoubleOrNull(),
                mthHigh = S_1mthHigh?.toDoubleOrNull(),
                mthLow = S_1mthLow?.toDoubleOrNull(),
                isSuspended = E_StkSuspendReminder == "1",
                isVcmStatusOn = D_VcmTrigger?.formatQuoteVcmData()?.isActive,
                eventStatus = E_EventRemindar,
                isListedToday = isListedToday(s_ListDate)
            )
        }.getOrNull()

    companion object {
        // Data core library field ids requested for streaming quotes
        private val fieldIds by lazy {
            // Sixteen ids are requested. "1" must stay in the list, because the streaming branch
            // matches each entry to its code through that field.
            listOf(
                "1",
                "2",
                "3",
                "4",
                "34",
                "9",
                "10",
                "11",
                "12",
                "36",
                "40",
                "41",
                "42",
                "217",
                "223",
                "286",
            )
        }
    }
}
