/*
 * Builds one live stream of basic quote data for a single stock code. invoke checks the code,
 * emits loading, then emits a seed object. It then merges two inner flows: a name lookup
 * (getFormattedName) and a real-time entry stream (getFormattedStockData). Each success from
 * either flow is folded into that one shared object with updateWith, and the object is re-emitted
 * with the newest server time seen so far. Raw entries become data objects through the
 * toQuoteHKBasicRtssData extension at the bottom. As a side effect, each mapped entry also
 * refreshes the quote cache. All collection runs on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.quote

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.quote.QuoteHKBasicRtssData
import com.talrotia.app.shared.dclb.model.quote.formatQuoteVcmData
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.latestOrNull
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.GetHkStockNameUseCase
import com.talrotia.app.utrade.data.domain.broker_queue.FormatBidAskForceBarRtssUseCase
import com.talrotia.app.utrade.data.domain.broker_queue.FormatBrokerQueueRtssUseCase
import com.talrotia.app.utrade.data.domain.broker_queue.FormatSummaryQueueRtssUseCase
import com.talrotia.app.utrade.data.domain.broker_queue.FormatTransQueueBuySellForceBarUseCase
import com.talrotia.app.utrade.data.domain.broker_queue.FormatTransQueueRtssUseCase
import com.talrotia.app.utrade.shared.api.ums.quote.QuoteRtssEntry
import com.talrotia.app.utrade.util.quote.QuoteCache
import com.talrotia.app.utrade.util.quote.StockDataCachingHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Combines the stock name and real-time quote data for one stock. All formatting use cases are
 * injected, so this class only wires them together and passes them to the mapping extension.
 */
class GetQuoteHkBasicDataRtssUseCase @Inject constructor(
    private val getName: GetHkStockNameUseCase,
    private val getRtssData: GetQuoteHkRtssDataUseCase,
    private val formatStockCode: FormatStockCodeUseCase,
    private val formatTransQueueBuySellForceBar: FormatTransQueueBuySellForceBarUseCase,
    private val formatTransQueue: FormatTransQueueRtssUseCase,
    private val formatBidAskForceBar: FormatBidAskForceBarRtssUseCase,
    private val formatSummaryQueue: FormatSummaryQueueRtssUseCase,
    private val formatBrokerQueue: FormatBrokerQueueRtssUseCase,
    private val isListedToday: CheckListedTodayUseCase,
    private val cachingHandler: StockDataCachingHandler,
) {

    /**
     * Returns a cold flow, so each collector starts its own name lookup and real-time stream.
     * Callers receive the same mutable QuoteHKBasicRtssData instance on every success.
     */
    operator fun invoke(
        appLocale: AppLocale,
        userId: String?,
        sessionId: String?,
        code: StockCode?,
        remainingQuoteCount: String?,
    ): Flow<ApiResult<QuoteHKBasicRtssData>> = apiResultFlow {
        // A null code ends the flow after a single error, before any loading or success is
        // emitted.
        if (code == null) {
            emitError(Exception("Invalid StockCode"))
            return@apiResultFlow
        }
        // The seed object holds only the remaining quote count and the code. Emitting it right
        // away gives the UI a success value before either inner flow returns anything.
        emitLoading()
        val data = QuoteHKBasicRtssData(
            remainingQuoteCount,
            code,
        )
        // Holds the newest server time across both merged flows. Without it, a later name result
        // carrying an older time could move the displayed time backwards.
        var latestContentTime: ZonedLocalDateTime? = null
        emitSuccess(data)
        merge(
            getFormattedName(
                appLocale,
                code,
            ),
            getFormattedStockData(
                appLocale,
                userId,
                sessionId,
                code,
            )
        )
        .collect { result ->
            when (result) {
                is ApiResult.Loading -> { }
                is ApiResult.Error -> emitError(result.exception)
                is ApiResult.Success -> {
                    // Data is null when the stock flow could not format the entry's code. In that
                    // case the fields stay unchanged, but the object is still re-emitted with the
                    // updated time below.
                    result.data?.let { data.updateWith(it) }
                    // listOfNotNull drops missing times before latestOrNull picks one. For
                    // example, a null previous time and a result time T give the list [T]. With
                    // both present, the value latestOrNull picks from the two is kept.
                    latestContentTime = listOfNotNull(
                        latestContentTime,
                        result.successZonedLocalDateTime
                    ).latestOrNull()
                    // Loading results from the inner flows are ignored above, because loading was
                    // already emitted once. Only successes re-emit, always tagged as a real-time
                    // snapshot.
                    emitSuccess(
                        data = data,
                        timeTag = ApiResult.TimeTag.ServerProcessed(latestContentTime),
                        connectionTag = ApiResult.ConnectionTag.Snapshot.RealTime,
                    )
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The name is requested and read back using the same server-request-format string as the key.
     * A missing key yields a null name rather than an error.
     */
    private fun getFormattedName(
        appLocale: AppLocale,
        code: StockCode,
    ): Flow<ApiResult<QuoteHKBasicRtssData>> {
        return getName(
            appLocale,
            listOf(code.stringInServerRequestFormat),
        ).map { result ->
            when (result) {
                is ApiResult.Success -> {
                    // The map lookup returns null if the response has no entry for this code.
                    val name = result.data[code.stringInServerRequestFormat]
                    val data = QuoteHKBasicRtssData(
                        stockCode = code,
                        name = name,
                    )
                    // The name lookup's time and connection tags are kept, so its result takes
                    // part in the merged time tracking just like the stock data.
                    ApiResult.Success(
                        data = data,
                        timeTag = result.timeTag,
                        connectionTag = result.connectionTag,
                    )
                }
                is ApiResult.Error, is ApiResult.Loading -> result
            }
        }
    }

    /**
     * Results are nullable because the mapper passed to getRtssData can reject an entry.
     */
    private fun getFormattedStockData(
        appLocale: AppLocale,
        userId: String?,
        sessionId: String?,
        code: StockCode,
    ): Flow<ApiResult<QuoteHKBasicRtssData?>> {
        // The trailing lambda maps each raw entry. Returning null from it discards the entry
        // whenever its s_Code cannot be formatted into a StockCode.
        return getRtssData(
            userId,
            sessionId,
            code,
        ) { entry ->
            val stockCode = formatStockCode(entry.s_Code)
                ?: return@getRtssData null
            // The formatted code from the entry is stored in the data. The requested code is used
            // only as the cache key below.
            val data = entry.toQuoteHKBasicRtssData(
                appLocale = appLocale,
                stockCode = stockCode,
                formatTransQueueBuySellForceBar = formatTransQueueBuySellForceBar,
                formatTransQueue = formatTransQueue,
                formatBidAskForceBar = formatBidAskForceBar,
                formatSummaryQueue = formatSummaryQueue,
                formatBrokerQueue = formatBrokerQueue,
                isListedToday = isListedToday,
            ).also {
                // Cached under the requested code, not the formatted one
                cachingHandler.updateCache(
                    QuoteCache(
                        code = code.stringInServerRequestFormat,
                        currency = it.currency,
                        spreadType = it.spread,
                        boardLot = it.boardLot?.toString(),
                    )
                )
            }
            // The mapped object is the lambda's result, after the cache update in also has run.
            data
        }.map { result ->
            when (result) {
                is ApiResult.Success -> {
                    // The success payload wraps the mapped object together with the server's quote
                    // count. Its inner data is null when the mapper rejected the entry.
                    val data = result.data.data
                    // Copies the server's quote count onto the mapped object, so the merge in
                    // invoke can carry the updated remaining count. If the entry was rejected,
                    // nothing is set.
                    data?.remainingQuoteCount = result.data.quoteCount
                    ApiResult.Success(
                        data = data,
                        timeTag = result.timeTag,
                        connectionTag = result.connectionTag,
                    )
                }
                is ApiResult.Error, is ApiResult.Loading -> result
            }
        }
    }
}

private suspend fun QuoteRtssEntry.toQuoteHKBasicRtssData(
    appLocale: AppLocale,
    stockCode: StockCode,
    formatTransQueueBuySellForceBar: FormatTransQueueBuySellForceBarUseCase,
    formatTransQueue: FormatTransQueueRtssUseCase,
    formatBidAskForceBar: FormatBidAskForceBarRtssUseCase,
    formatSummaryQueue: FormatSummaryQueueRtssUseCase,
    formatBrokerQueue: FormatBrokerQueueRtssUseCase,
    isListedToday: CheckListedTodayUseCase,
): QuoteHKBasicRtssData =
    QuoteHKBasicRtssData(
        stockCode = stockCode,
        nominal = QOD_Nominal?.toDoubleOrNull(),
        percentChange = QOD_PercentChange?.toDoubleOrNull(),
        change = QOD_Change?.toDoubleOrNull(),
        turnover = QOD_Turnover?.toDoubleOrNull(),
        volume = QOD_Volume?.toDoubleOrNull(),
        high = QOD_High?.toDoubleOrNull(),
        low = QOD_Low?.toDoubleOrNull(),
        open = D_Open?.toDoubleOrNull(),
        close = D_Close?.toDoubleOrNull(),
        mthHigh = S_1mthHigh?.toDoubleOrNull(),
        mthLow = S_1mthLow?.toDoubleOrNull(),
        wk52High = QOS_52WkHigh?.toDoubleOrNull(),
        wk52Low = QOS_52WkLow?.toDoubleOrNull(),
        currency = D_Currency?.replace("()", ""),
        spread = D_Stock2SpreadTable,
        bid = D_Bid?.toDoubleOrNull(),
        bidVolume = null,
        bidNo = null,
        ask = D_Ask?.toDoubleOrNull(),
        askVolume = null,
        askNo = null,
        boardLot = D_BoardLot?.toDoubleOrNull(),
        marketCap = QOS_MarketCap?.toDoubleOrNull(),
        rsi9 = S_RSI9?.toDoubleOrNull(),
        rsi14 = S_RSI14?.toDoubleOrNull(),
        sma10 = S_SMA10?.toDoubleOrNull(),
        sma20 = S_SMA20?.toDoubleOrNull(),
        sma50 = S_SMA50?.toDoubleOrNull(),
        sma250 = S_SMA250?.toDoubleOrNull(),
        vcmData = D_VcmTrigger?.formatQuoteVcmData(),
        eventReminder = E_EventRemindar,
        isSuspended = (E_StkSuspendReminder == "1"),
        isListedToday = isListedToday(s_ListDate),
        adrClose = S_ADRCloseHKD?.toDoubleOrNull(),
        adrChangePercent = S_ADRPerChg?.toDoubleOrNull(),
        peRatio = QOD_P_ERatio?.toDoubleOrNull(),
        estimatePeRatio = D_E_P_E?.toDoubleOrNull(),
        percentYield = D_PercentYield?.toDoubleOrNull(),
        estimatePercentYield = D_PercentEYield?.toDoubleOrNull(),
        shortSellRatio = S_ShortSellPercent?.toDoubleOrNull(),
        shortSellTurnover = S_ShortSell?.toDoubleOrNull(),
        shortSellDate = E_ShortSellDate,
        exePrice = S_ExercisePrice?.toDoubleOrNull(),
        dps = D_DPS?.toDoubleOrNull(),
        nav = D_CNAV?.toDoubleOrNull(),
        iv = D_PercentI_V?.toDoubleOrNull(),
        effectiveGearing = D_EffectiveGearingRatio?.toDoubleOrNull(),
        gearingRatio = D_GearingRatio?.toDoubleOrNull(),
        premium = D_PercentPremium?.toDoubleOrNull(),
        delta = D_Delta?.toDoubleOrNull(),
        outQty = D_OutstandingQuantity?.toDoubleOrNull(),
        outQtyPercent = D_PercentOutstandingQuantity?.toDoubleOrNull(),
        perMoneyness = QOD_PerMoneyness?.toDoubleOrNull(),
        availableTrDays = D_AvailableTradingDay?.toDoubleOrNull(),
        lastTradeDate = D_LastTradingDate,
        expiryDate = S_ExpiryDate,
        callPrice = X_CallPrice?.toDoubleOrNull(),
        percentChangeToCall = QOD_PerChgToCallPrc?.toDoubleOrNull(),
        changeToCall = D_ChgToCallPrc?.toDoubleOrNull(),
        isCalled = D_CBBCKnockOutCodeRef?.toDoubleOrNull() == 1.0,
        entitledRatio = S_EntitlementRatio?.toDoubleOrNull(),
        transQueueBuySellForceBarData = formatTransQueueBuySellForceBar(D_BuySellTurnoverRatioBar),
        transQueueData = formatTransQueue(D_NewTransQueue),
        summaryBidAskForceBarData = formatBidAskForceBar(D_BidAskForceBar),
        summaryQueueData = formatSummaryQueue(D_SummaryNumericQueue),
        brokerQueueObject = formatBrokerQueue(appLocale, D_BrokerQueue),
    )
