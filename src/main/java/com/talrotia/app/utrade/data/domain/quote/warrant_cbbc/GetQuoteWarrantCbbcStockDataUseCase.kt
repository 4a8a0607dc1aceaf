/*
 * Builds a live list of warrant/CBBC quote rows for a fixed list of stock codes, fetching data
 * only for the slice that is currently visible. invoke first emits one blank QuoteWarrantCbbcData
 * per code. It then watches activeDataRange and, for each non-null range, pulls quotes for that
 * slice, either by a MOD request (RTSS, DLSS) or by a DCL subscription (MobileLevy, Streaming).
 * Incoming rows are matched back to their placeholder by stock code and applied with updateWith,
 * after which the whole list is emitted again. Both paths run on Dispatchers.IO, and the DCL path
 * subscribes to the fields listed in fieldIds.
 */
package com.talrotia.app.utrade.data.domain.quote.warrant_cbbc

import android.content.Context

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.shared.dclb.model.quote.formatQuoteVcmData
import com.talrotia.app.shared.dclb.model.quote.toQuoteWarrantCbbcData
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.quotese.getName
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.quote.CheckListedTodayUseCase
import com.talrotia.app.utrade.data.domain.sliceOrMin
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.QuoteWarrantListDL
import com.talrotia.app.utrade.shared.api.quotese.content.quote.QuoteWarrantListEntry
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.nsscore.constants.UserMarket

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.LocalDateTime

/**
 * 認股證/牛熊證 列表詳情資料 UseCase
 *
 * ## 報價來源
 * 1. [HKQuoteType.Streaming]：DCL [DataCoreLibraryDataSource]
 * 2. [HKQuoteType.MobileLevy]：DCL [DataCoreLibraryDataSource]
 * 3. [HKQuoteType.RTSS]：MOD API [QuoteWarrantListDL]（可見範圍）
 * 4. [HKQuoteType.DLSS]：MOD API [QuoteWarrantListDL]（可見範圍）
 *
 * @property formatStockCode     用在api回來資料上，把不是自己想要的股票卡碼過濾掉
 * @property isListedToday       用來確認是否今日新上市的股票
 *
 * @see [ApiResult]
 */
class GetQuoteWarrantCbbcStockDataUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
    private val isListedToday: CheckListedTodayUseCase,
) {
    /**
     * @param context            取得 locale 與 DCL 資料來源所需 [Context]。
     * @param quotationRight     目前報價管道類型。
     * @param stockCodes         股票代號列表。
     * @param activeDataRange 可見資料範圍；變動時觸發重新拉取。
     * @param subscriberName     DCL 訂閱者名稱；DCL 管道必填；MOD 管道可忽略。
     * @return [Flow] of [ApiResult]
     */
    operator fun invoke(
        context: Context,
        quotationRight: HKQuoteType,
        stockCodes: List<StockCode>,
        activeDataRange: StateFlow<IntRange?>,
        subscriberName: String,
    ): Flow<ApiResult<List<QuoteWarrantCbbcData>>> = when (quotationRight) {
        HKQuoteType.RTSS, HKQuoteType.DLSS -> apiResultFlow {
            // Loading goes out before anything else, and the blank placeholder list follows at
            // once, before any request is sent.
            emitLoading()
            val appLocale = context.getCurrentAppLocale()
            // MutableMap: 之後用來更新資料
            val stockList = stockCodes.map { QuoteWarrantCbbcData(it) }
            // associateBy keeps the last element for a key, so if stockCodes holds the same code
            // twice, only the later placeholder receives updates and the earlier one stays blank.
            val stockListMap = stockList.associateBy { it.stockCode }.toMutableMap()

            // Emitting the blank rows before any fetch lets the caller show every row at once.
            // Values then fill in as visible slices arrive.
            emitSuccess(stockList)

            // transformLatest cancels the work for the previous range when a new one arrives, so a
            // pending request for an old range is dropped instead of being applied. A null range
            // maps to Loading, which the collector ignores, so the list keeps its last values.
            activeDataRange.transformLatest { range ->
                if (range == null) {
                    emit(ApiResult.Loading)
                } else {
                    emitAll(
                        apiResultFlow {
                            // Only the codes that sliceOrMin picks for the current range are
                            // requested, each in its server-request string form.
                            val result = QuoteWarrantListDL.sendRequest(
                                requestData = MultiCodeQuoteseRequestParameter(
                                    stockCodes.sliceOrMin(range).map { it.stringInServerRequestFormat }
                                ),
                            )
                            // On failure the HTTP result's default exception is emitted. On
                            // success, entries whose s_Code formatStockCode maps to null are
                            // dropped, so codes it rejects never reach the list. The result
                            // carries the server content time and is marked as a delayed snapshot.
                            when (result) {
                                is HttpApi.Result.Error -> emitError(result.toDefaultException())
                                is HttpApi.Result.Success -> {
                                    emitSuccess(
                                        data = result.data.entries.mapNotNull { data ->
                                            formatStockCode(data.s_Code)?.let { stockCode ->
                                                data.toQuoteWarrantCbbcData(appLocale, stockCode)
                                            }
                                        },
                                        timeTag = ApiResult.TimeTag.ServerProcessed(
                                            result.data.contentTime?.toHkZonedLocalDateTime()
                                        ),
                                        connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed,
                                    )
                                }
                            }
                        }.flowOn(Dispatchers.IO)
                    )
                }
            }.collect {
                // Errors are passed on with emitError. Loading is dropped, so a null range or a
                // pending request never clears the rows already shown.
                when (it) {
                    is ApiResult.Error -> emitError(it.exception)
                    ApiResult.Loading -> Unit
                    is ApiResult.Success<List<QuoteWarrantCbbcData>> -> {
                        it.data.forEach { warrantData ->
                            stockListMap[warrantData.stockCode]?.updateWith(warrantData)
                        }

                        // The full stockList is emitted, not only the fetched slice, so rows
                        // outside the current range keep whatever values they last received. The
                        // time and connection tags come from the fetch result.
                        emitSuccess(
                            stockList,
                            timeTag = it.timeTag,
                            connectionTag = it.connectionTag,
                        )
                    }
                }
            }
        }.flowOn(Dispatchers.IO)

        // This path emits plain pairs of list and update time. The first pair carries a null time
        // because no quote has arrived yet. The pairs are then handed to
        // toApiResultFlowWithLocalProcessedTime with the Streaming connection tag.
        HKQuoteType.MobileLevy, HKQuoteType.Streaming -> flow<Pair<List<QuoteWarrantCbbcData>, LocalDateTime?>> {
            val appLocale = context.getCurrentAppLocale()
            val stockList = stockCodes.map { QuoteWarrantCbbcData(it) }
            val stockListMap = stockList.associateBy { it.stockCode }

            emit(stockList to null)

            // Range handling matches the MOD path: a new range cancels the previous DCL flow
            // through transformLatest and subscribes to the new slice under subscriberName.
            activeDataRange.transformLatest { range ->
                if (range == null) {
                    emit(ApiResult.Loading)
                } else {
                    emitAll(
                        DataCoreLibraryDataSource.getQuoteData(
                            context = context,
                            market = UserMarket.HK,
                            codes = stockCodes
                                .sliceOrMin(range)
                                .map { it.stringInServerRequestFormat },
                            fieldIds = fieldIds,
                            subscriberName = subscriberName
                        )
                    )
                }
            }.collect {
                // An error is thrown rather than emitted, which ends this collection and the
                // enclosing flow.
                when (it) {
                    is ApiResult.Error -> throw Exception(it.exception)
                    ApiResult.Loading -> Unit
                    is ApiResult.Success -> {
                        // Each DCL record is matched to a stock code by comparing its value under
                        // the key for field "1" with the code's server-request string. Records
                        // with no match are dropped. The scan covers all stockCodes, not only the
                        // current range, so a record for any listed code is accepted.
                        val warrantListData = it.data.mapNotNull { warrantDatum ->
                            stockCodes
                                .firstOrNull { stockCode ->
                                    stockCode.stringInServerRequestFormat == warrantDatum[toDclFieldKey(
                                        "1"
                                    )]
                                }
                                ?.let { stockCode ->
                                    warrantDatum.toQuoteWarrantCbbcData(
                                        appLocale,
                                        stockCode,
                                        isListedToday(warrantDatum)
                                    )
                                }
                        }

                        // Only placeholders found in stockListMap are updated. A parsed row whose
                        // code is absent from the map is ignored.
                        warrantListData.forEach { warrantData ->
                            stockListMap[warrantData.stockCode]?.updateWith(warrantData)
                        }

                        // Each processed batch stamps the list with the current local time from
                        // getNow.
                        emit(stockList to LocalDateTime.getNow())
                    }
                }
            }
        }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming).flowOn(Dispatchers.IO)
    }

    private suspend fun QuoteWarrantListEntry.toQuoteWarrantCbbcData(
        appLocale: AppLocale,
        stockCode: StockCode,
    ) = QuoteWarrantCbbcData(
        stockCode = stockCode,
        name = getName(appLocale),
        nominal = QOD_Nominal?.toDoubleOrNull(),
        change = QOD_Change?.toDoubleOrNull(),
        percentChange = QOD_PercentChange?.toDoubleOrNull(),
        high = QOD_High?.toDoubleOrNull(),
        low = QOD_Low?.toDoubleOrNull(),
        w52High = QOS_52WkHigh?.toDoubleOrNull(),
        w52Low = QOS_52WkLow?.toDoubleOrNull(),
        mthHigh = S_1mthHigh?.toDoubleOrNull(),
        mthLow = S_1mthLow?.toDoubleOrNull(),
        volume = QOD_Volume?.toDoubleOrNull(),
        turnover = QOD_Turnover?.toDoubleOrNull(),
        exercisePrice = S_ExercisePrice?.toDoubleOrNull(),
        percentIv = D_PercentI_V?.toDoubleOrNull(),
        perMoneyness = QOD_PerMoneyness?.toDoubleOrNull(),
        delta = D_Delta?.toDoubleOrNull(),
        perPremium = D_PercentPremium?.toDoubleOrNull(),
        egr = D_EffectiveGearingRatio?.toDoubleOrNull(),
        outQuantity = D_OutstandingQuantity?.toDoubleOrNull(),
        perOutQuantity = D_PercentOutstandingQuantity?.toDoubleOrNull(),
        entitleR = S_EntitlementRatio?.toDoubleOrNull(),
        availableTradingDay = D_AvailableTradingDay?.toDoubleOrNull(),
        lastTradeDay = D_LastTradingDate,
        isSuspended = E_StkSuspendReminder == "1",
        eventStatus = E_EventRemindar,
        isVcmStatusOn = D_VcmTrigger?.let {
            // isVcmStatusOn stays null when there is no VCM trigger value. Otherwise it takes
            // isActive from the formatted VCM data.
            it.formatQuoteVcmData().isActive
        },
        isListedToday = isListedToday(s_ListDate),
    )

    /**
     * fieldIds is the set of fields subscribed to on the DCL path. The record value for field "1"
     * is read when matching codes, so that entry has to stay in the list.
     */
    companion object {
        // DCL 訂閱欄位
        internal val fieldIds =
            listOf(
                "1", "2", "3", "4", "9", "10", "11", "12", "16", "20", "22", "34",
                "36", "37", "38", "40", "41", "42", "64", "66", "67", "68", "70",
                "75", "76", "79", "80", "200", "217", "223", "286", "422", "494",
                "495", "498", "503", "504", "546"
            )
    }
}
