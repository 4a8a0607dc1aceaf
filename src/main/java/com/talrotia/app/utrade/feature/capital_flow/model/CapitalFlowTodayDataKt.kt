/*
 * Builds the capital-flow "today" models for a stock or an index, either from typed quote objects
 * or from a raw field map keyed through toDclFieldKey. Each builder reads the code, the turnover
 * and a turnover-summary string, then parses that summary. It derives a buy/sell rating from the
 * summary's bid ratio. That rating drives both the analysis progress data and a localized signal
 * description looked up in the shared BuySellSignal response. Stock variants also read a VWAP
 * price and summary field 540, while index variants read summary field 538 and carry no price.
 */
package com.talrotia.app.utrade.feature.capital_flow.model

import android.content.Context

import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF284_D_VWAP_AMS
import com.talrotia.app.shared.quotese.QuoteseF37_QOD_Turnover
import com.talrotia.app.shared.quotese.QuoteseF538_D_MktTurnoverSummary
import com.talrotia.app.shared.quotese.QuoteseF540_D_TurnoverSummary
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.shared.api.chartse.BuySellSignal
import com.talrotia.app.utrade.shared.api.chartse.BuySellSignalRating

inline fun <T> T.toCapitalFlowStockTodayData(context: Context): CapitalFlowStockTodayData? where T : QuoteseF1_S_Code, T : QuoteseF37_QOD_Turnover, T : QuoteseF284_D_VWAP_AMS, T : QuoteseF540_D_TurnoverSummary =
    run {
        // A missing code is the only case that yields no result; any other absent field just
        // leaves its property null.
        val code = this.s_Code ?: return@run null
        val price = this.D_VWAP_AMS?.toDoubleOrNull()
        val turnover = this.QOD_Turnover?.toDoubleOrNull()
        val turnoverSummary = this.d_TurnoverSummary
            ?.toCapitalFlowTurnoverSummary()
        // The rating is computed once and reused for the progress data and the description lookup,
        // so both reflect the same bid ratio, including when the summary is null.
        val analysisProgressRating = BuySellSignalRating.fromBidRatio(turnoverSummary?.bidRatio)
        val analysisProgressData = CapitalFlowAnalysisProgressData.fromBuySellRatioRanking(context, analysisProgressRating)
        // signalDescription is null when the signal response is not loaded, has no map, or has no
        // entry for this rating; otherwise getName picks the text for the current app locale.
        CapitalFlowStockTodayData(
            code = code,
            vwap = price,
            turnover = turnover,
            turnoverSummary = turnoverSummary,
            analysisProgressData = analysisProgressData,
            signalDescription = BuySellSignal.buySellSignalResponseData.value?.buySellSignalMap?.get(analysisProgressRating)
                ?.let { getName(getCurrentAppLocale(context), it.tcDescription, it.scDescription, it.enDescription) },
        )
    }

/**
 * Map form of the stock builder, with keys built from the field numbers of the typed interfaces
 * (1, 37, 284, 540); numbers must already be Double, because a String under 37 or 284 fails the
 * as? cast and becomes null.
 */
fun Map<String, *>.toCapitalFlowStockTodayData(context: Context): CapitalFlowStockTodayData? = run {
    val code = this["1".toDclFieldKey()] as? String ?: return@run null
    val turnover = this["37".toDclFieldKey()] as? Double
    val price = this["284".toDclFieldKey()] as? Double
    val turnoverSummary = (this["540".toDclFieldKey()] as? String)
        ?.toCapitalFlowTurnoverSummary()
    val analysisProgressRating = BuySellSignalRating.fromBidRatio(turnoverSummary?.bidRatio)
    val analysisProgressData = CapitalFlowAnalysisProgressData.fromBuySellRatioRanking(context, analysisProgressRating)
    CapitalFlowStockTodayData(
        code = code,
        vwap = price,
        turnover = turnover,
        turnoverSummary = turnoverSummary,
        analysisProgressData = analysisProgressData,
        signalDescription = BuySellSignal.buySellSignalResponseData.value?.buySellSignalMap?.get(analysisProgressRating)
            ?.let { getName(getCurrentAppLocale(context), it.tcDescription, it.scDescription, it.enDescription) },
    )
}

/**
 * Index counterpart of the typed stock builder: it reads the market turnover summary instead of
 * the per-stock one, and it has no VWAP.
 */
inline fun <T> T.toCapitalFlowIndexTodayData(context: Context): CapitalFlowIndexTodayData? where T : QuoteseF1_S_Code, T : QuoteseF37_QOD_Turnover, T : QuoteseF538_D_MktTurnoverSummary =
    run {
        val code = this.s_Code ?: return@run null
        val turnover = this.QOD_Turnover?.toDoubleOrNull()
        val turnoverSummary = this.d_MktTurnoverSummary
            ?.toCapitalFlowTurnoverSummary()
        val analysisProgressRating = BuySellSignalRating.fromBidRatio(turnoverSummary?.bidRatio)
        val analysisProgressData = CapitalFlowAnalysisProgressData.fromBuySellRatioRanking(context, analysisProgressRating)
        CapitalFlowIndexTodayData(
            code = code,
            turnover = turnover,
            turnoverSummary = turnoverSummary,
            analysisProgressData = analysisProgressData,
            signalDescription = BuySellSignal.buySellSignalResponseData.value?.buySellSignalMap?.get(analysisProgressRating)
                ?.let { getName(getCurrentAppLocale(context), it.tcDescription, it.scDescription, it.enDescription) },
        )
    }

fun Map<String, *>.toCapitalFlowIndexTodayData(context: Context): CapitalFlowIndexTodayData? = run {
    val code = this["1".toDclFieldKey()] as? String ?: return@run null
    val turnover = this["37".toDclFieldKey()] as? Double
    // Same map rules as the stock version, but the summary string comes from field 538.
    val turnoverSummary = (this["538".toDclFieldKey()] as? String)
        ?.toCapitalFlowTurnoverSummary()
    val analysisProgressRating = BuySellSignalRating.fromBidRatio(turnoverSummary?.bidRatio)
    val analysisProgressData = CapitalFlowAnalysisProgressData.fromBuySellRatioRanking(context, analysisProgressRating)
    CapitalFlowIndexTodayData(
        code = code,
        turnover = turnover,
        turnoverSummary = turnoverSummary,
        analysisProgressData = analysisProgressData,
        signalDescription = BuySellSignal.buySellSignalResponseData.value?.buySellSignalMap?.get(analysisProgressRating)
            ?.let { getName(getCurrentAppLocale(context), it.tcDescription, it.scDescription, it.enDescription) },
    )
}
