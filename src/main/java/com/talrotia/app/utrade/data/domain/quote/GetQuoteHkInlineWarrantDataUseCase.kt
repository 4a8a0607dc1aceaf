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

class GetQuoteHkInlineWarrantDataUseCase @Inject constructor(
    private val isListedToday: CheckListedTodayUseCase
) {
    /**
     * The flow is cold, so each collection sends a new request. The request and parsing run on
     * Dispatchers.IO because of flowOn.
     */
    operator fun invoke(stockCode: StockCode): Flow<ApiResult<QuoteHKBasicData>> = flow {
            // The request takes the code in its full string format, not the short form.
            val parameter = SingleCodeQuoteseRequestParameter(stockCode.stringInFullFormat)
            // An error result is thrown rather than emitted, so nothing is emitted for it and the
            // wrapper chained below decides how the failure reaches collectors.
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
                            dayHigh = QOD_High?.toDoubleOrNull(),
                            dayLow = QOD_Low?.toDoubleOrNull(),
                            open = D_Open?.toDoubleOrNull(),
                            previousClose = D_Close?.toDoubleOrNull(),
                            highestIn1Mth = S_1mthHigh?.toDoubleOrNull(),
                            lowestIn1Mth = S_1mthLow?.toDoubleOrNull(),
                            highestIn52Wk = QOS_52WkHigh?.toDoubleOrNull(),
                            lowestIn52Wk = QOS_52WkLow?.toDoubleOrNull(),
                            currency = D_Currency?.replace("()",""),
                            spreadTable = D_Spread,
                            boardLot = D_BoardLot?.toDoubleOrNull(),
                            rsi9 = S_RSI9?.toDoubleOrNull(),
                            sma10 = S_SMA10?.toDoubleOrNull(),
                            sma20 = S_SMA20?.toDoubleOrNull(),
                            sma50 = S_SMA50?.toDoubleOrNull(),
                            vcmData = D_VcmTrigger?.formatQuoteVcmData(),
                            isShownEventRemindar = E_EventRemindar,
                            isShownNewlyListed = E_StkSuspendReminder == "1",
                            isShownNoData14daysRemindar = isListedToday(s_ListDate),
                            exercisePrice = S_ExercisePrice?.toDoubleOrNull(),
                            percentInTheMoneyOutOfMoney = D_PercentI_V?.toDoubleOrNull(),
                            effectiveGearingRatio = D_EffectiveGearingRatio?.toDoubleOrNull(),
                            percentPremium = D_PercentPremium?.toDoubleOrNull(),
                            delta = D_Delta?.toDoubleOrNull(),
                            outstandingQuantity = D_OutstandingQuantity?.toDoubleOrNull(),
                            percentOutstandingQuantity = D_PercentOutstandingQuantity?.toDoubleOrNull(),
                            perMoneyness = QOD_PerMoneyness?.toDoubleOrNull(),
                            availableTradingDays = D_AvailableTradingDay?.toDoubleOrNull(),
                            lastTradingDay = D_LastTradingDate,
                            expiryDate = S_ExpiryDate,
                            caStatus = D_CASStatus,
                            caDirection = D_CASDirection,
                            caRefPrice = D_CASRefPrice?.toDoubleOrNull(),
                            iepRefPriceUpperLimit = D_IEPRefPriceUpLimit?.toDoubleOrNull(),
                            iepRefPriceLowerLimit = D_IEPRefPriceLowLimit?.toDoubleOrNull(),
                            caBalanceQuantity = D_CASBalanceQTY?.toDoubleOrNull(),
                            posStatus = D_POSStatus,
                            posRefPrice = D_POSRefPrc?.toDoubleOrNull(),
                            posBidPriceUpperLimit = D_POSBidPriceUpperLimit?.toDoubleOrNull(),
                            posBidPriceLowerLimit = D_POSBidPriceLowerLimit?.toDoubleOrNull(),
                            posAskPriceUpperLimit = D_POSAskPriceUpperLimit?.toDoubleOrNull(),
                            posAskPriceLowerLimit = D_POSAskPriceLowerLimit?.toDoubleOrNull(),
                        )
                    }
                    // Stays null when the response carries no content time.
                    val contentTime = data.contentTime?.toHkZonedLocalDateTime()
                    // The server content time is paired with the data so the chained wrapper can
                    // attach it when it builds the delayed-snapshot result.
                    emit(basicData to contentTime)
                }
                is HttpApi.Result.Error -> throw res.toDefaultException()
            }
        }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed)
        .flowOn(Dispatchers.IO)
}
