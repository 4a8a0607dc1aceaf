package com.talrotia.app.utrade.data.domain.quote

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.quote.QuoteHKBasicData
import com.talrotia.app.shared.dclb.model.quote.formatQuoteVcmData
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.QuoteStockDL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Builds a one-shot snapshot of a Hong Kong stock quote. The listing date is checked through the
 * injected use case.
 */
class GetQuoteHkStockDataUseCase @Inject constructor(
    private val isListedToday: CheckListedTodayUseCase,
) {
    /**
     * The flow is cold, so each collection sends a new request. The network call and the mapping
     * run on Dispatchers.IO because of flowOn.
     */
    operator fun invoke(stockCode: StockCode): Flow<ApiResult<QuoteHKBasicData>> =
        flow {
            // The request is keyed by stringInFullFormat of the code, not a short form, and the
            // flow suspends here until the response arrives.
            val result = QuoteStockDL.sendRequest(SingleCodeQuoteseRequestParameter(stockCode.stringInFullFormat))
            // Only Success emits. Error is turned into an exception by toDefaultException and
            // thrown, so a failed call produces no quote value from this flow body.
            when (result) {
                is HttpApi.Result.Success -> {
                    val data = QuoteHKBasicData(
                        stockCode = stockCode,
                        nominal = result.data.entry.QOD_Nominal?.toDoubleOrNull(),
                        percentChange = result.data.entry.QOD_PercentChange?.toDoubleOrNull(),
                        change = result.data.entry.QOD_Change?.toDoubleOrNull(),
                        turnover = result.data.entry.QOD_Turnover?.toDoubleOrNull(),
                        volume = result.data.entry.QOD_Volume?.toDoubleOrNull(),
                        high = result.data.entry.QOD_High?.toDoubleOrNull(),
                        low = result.data.entry.QOD_Low?.toDoubleOrNull(),
                        open = result.data.entry.D_Open?.toDoubleOrNull(),
                        close = result.data.entry.D_Close?.toDoubleOrNull(),
                        mthHigh = result.data.entry.S_1mthHigh?.toDoubleOrNull(),
                        mthLow = result.data.entry.S_1mthLow?.toDoubleOrNull(),
                        wk52High = result.data.entry.QOS_52WkHigh?.toDoubleOrNull(),
                        wk52Low = result.data.entry.QOS_52WkLow?.toDoubleOrNull(),
                        currency = result.data.entry.D_Currency?.replace("()", ""),
                        spread = result.data.entry.D_Spread,
                        boardLot = result.data.entry.D_BoardLot?.toDoubleOrNull(),
                        marketCap = result.data.entry.QOS_MarketCap?.toDoubleOrNull(),
                        rsi9 = result.data.entry.S_RSI9?.toDoubleOrNull(),
                        rsi14 = result.data.entry.S_RSI14?.toDoubleOrNull(),
                        sma10 = result.data.entry.S_SMA10?.toDoubleOrNull(),
                        sma20 = result.data.entry.S_SMA20?.toDoubleOrNull(),
                        sma50 = result.data.entry.S_SMA50?.toDoubleOrNull(),
                        sma250 = result.data.entry.S_SMA250?.toDoubleOrNull(),
                        vcmData = result.data.entry.D_VcmTrigger?.formatQuoteVcmData(),
                        eventReminder = result.data.entry.E_EventRemindar,
                        isSuspended = result.data.entry.E_StkSuspendReminder == "1",
                        isListedToday = isListedToday(result.data.entry.s_ListDate),
                        adrClose = result.data.entry.S_ADRCloseHKD?.toDoubleOrNull(),
                        adrChangePercent = result.data.entry.S_ADRPerChg?.toDoubleOrNull(),
                        peRatio = result.data.entry.QOD_P_ERatio?.toDoubleOrNull(),
                        estimatePeRatio = result.data.entry.D_E_P_E?.toDoubleOrNull(),
                        percentYield = result.data.entry.D_PercentYield?.toDoubleOrNull(),
                        estimatePercentYield = result.data.entry.D_PercentEYield?.toDoubleOrNull(),
                        dps = result.data.entry.QOS_DPS?.toDoubleOrNull(),
                        shortSellRatio = result.data.entry.S_ShortSellPercent?.toDoubleOrNull(),
                        shortSellTurnover = result.data.entry.S_ShortSell?.toDoubleOrNull(),
                        shortSellDate = result.data.entry.E_ShortSellDate,
                        fluctuation = result.data.entry.QOD_Fluctuation?.toDoubleOrNull(),
                        casStatus = result.data.entry.D_CASStatus,
                        posCasDirection = result.data.entry.D_CASDirection,
                        casRefPrice = result.data.entry.D_CASRefPrice?.toDoubleOrNull(),
                        casRefPriceUpperLimit = result.data.entry.D_IEPRefPriceUpLimit?.toDoubleOrNull(),
                        casRefPriceLowerLimit = result.data.entry.D_IEPRefPriceLowLimit?.toDoubleOrNull(),
                        posCasBalanceQty = result.data.entry.D_CASBalanceQTY?.toDoubleOrNull(),
                        posStatus = result.data.entry.D_POSStatus,
                        posRefPrice = result.data.entry.D_POSRefPrc?.toDoubleOrNull(),
                        posBidUpperPrice = result.data.entry.D_POSBidPriceUpperLimit?.toDoubleOrNull(),
                        posBidLowerPrice = result.data.entry.D_POSBidPriceLowerLimit?.toDoubleOrNull(),
                        posAskUpperPrice = result.data.entry.D_POSAskPriceUpperLimit?.toDoubleOrNull(),
                        posAskLowerPrice = result.data.entry.D_POSAskPriceLowerLimit?.toDoubleOrNull(),
                    )

                    // Emits one pair: the quote and the content time converted to Hong Kong local
                    // time. That time is null when contentTime is absent. The pair is then wrapped
                    // as a delayed snapshot result.
                    emit(Pair(data, result.data.contentTime?.toHkZonedLocalDateTime()))
                }

                is HttpApi.Result.Error -> throw result.toDefaultException()
            }
        }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed).flowOn(Dispatchers.IO)
}
