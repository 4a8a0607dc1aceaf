/*
 * Fetches one Hong Kong inline-warrant quote snapshot and maps it into a QuoteHKBasicData for a
 * given stock code. Each collection of the returned flow sends one request, turns the response
 * entry's text fields into typed values and emits that data paired with the response's content
 * time. An error response is thrown inside the flow instead of being emitted. The flow is then
 * wrapped by toApiResultFlowWithServerProcessedTime with the delayed-snapshot tag and moved to the
 * IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.quote

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.quote.QuoteHKBasicData
import com.talrotia.app.shared.dclb.model.quote.formatQuoteVcmData
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.QuoteInlineWarrDL

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The injected CheckListedTodayUseCase is called once per successful response, with the entry's
 * s_ListDate, to fill isListedToday.
 */
class GetQuoteHkInlineWarrantDataUseCase @Inject constructor(
    private val isListedToday: CheckListedTodayUseCase
) {
    /**
     * The flow is cold, so nothing is sent until it is collected, and each collection repeats the
     * request. Because flowOn comes last, the request, the mapping and the ApiResult wrapping all
     * run on Dispatchers.IO.
     */
    operator fun invoke(stockCode: StockCode): Flow<ApiResult<QuoteHKBasicData>> = flow {
            // The request is keyed by the full-format string of the stock code.
            val parameter = SingleCodeQuoteseRequestParameter(stockCode.stringInFullFormat)
            // The when covers both Success and Error. The Error branch throws the exception from
            // toDefaultException, so no pair is emitted and the wrapping operator receives the
            // failure.
            when(val res = QuoteInlineWarrDL.sendRequest(parameter)) {
                is HttpApi.Result.Success -> {
                    val data = res.data
                    val entry = data.entry
                    val basicData = entry.run {
                        QuoteHKBasicData(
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
                            currency = D_Currency?.replace("()",""),
                            spread = D_Spread,
                            boardLot = D_BoardLot?.toDoubleOrNull(),
                            rsi9 = S_RSI9?.toDoubleOrNull(),
                            sma10 = S_SMA10?.toDoubleOrNull(),
                            sma20 = S_SMA20?.toDoubleOrNull(),
                            sma50 = S_SMA50?.toDoubleOrNull(),
                            vcmData = D_VcmTrigger?.formatQuoteVcmData(),
                            eventReminder = E_EventRemindar,
                            isSuspended = E_StkSuspendReminder == "1",
                            isListedToday = isListedToday(s_ListDate),
                            exePrice = S_ExercisePrice?.toDoubleOrNull(),
                            iv = D_PercentI_V?.toDoubleOrNull(),
                            effectiveGearing = D_EffectiveGearingRatio?.toDoubleOrNull(),
                            premium = D_PercentPremium?.toDoubleOrNull(),
                            delta = D_Delta?.toDoubleOrNull(),
                            outQty = D_OutstandingQuantity?.toDoubleOrNull(),
                            outQtyPercent = D_PercentOutstandingQuantity?.toDoubleOrNull(),
                            perMoneyness = QOD_PerMoneyness?.toDoubleOrNull(),
                            availableTrDays = D_AvailableTradingDay?.toDoubleOrNull(),
                            lastTradeDate = D_LastTradingDate,
                            expiryDate = S_ExpiryDate,
                            casStatus = D_CASStatus,
                            posCasDirection = D_CASDirection,
                            casRefPrice = D_CASRefPrice?.toDoubleOrNull(),
                            casRefPriceUpperLimit = D_IEPRefPriceUpLimit?.toDoubleOrNull(),
                            casRefPriceLowerLimit = D_IEPRefPriceLowLimit?.toDoubleOrNull(),
                            posCasBalanceQty = D_CASBalanceQTY?.toDoubleOrNull(),
                            posStatus = D_POSStatus,
                            posRefPrice = D_POSRefPrc?.toDoubleOrNull(),
                            posBidUpperPrice = D_POSBidPriceUpperLimit?.toDoubleOrNull(),
                            posBidLowerPrice = D_POSBidPriceLowerLimit?.toDoubleOrNull(),
                            posAskUpperPrice = D_POSAskPriceUpperLimit?.toDoubleOrNull(),
                            posAskLowerPrice = D_POSAskPriceLowerLimit?.toDoubleOrNull(),
                        )
                    }
                    // The content time is optional, and a missing value leaves the second element
                    // of the pair null.
                    val contentTime = data.contentTime?.toHkZonedLocalDateTime()
                    // Only one pair is emitted per collection, with the mapped data first and the
                    // time second.
                    emit(basicData to contentTime)
                }
                is HttpApi.Result.Error -> throw res.toDefaultException()
            }
        }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed)
        .flowOn(Dispatchers.IO)
}
