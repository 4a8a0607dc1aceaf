/*
 * Holds one code's figures for today and merges a partial update into them field by field, keeping
 * each current value where the update has null.
 */
package com.talrotia.app.utrade.feature.capital_flow.model

data class CapitalFlowIndexTodayData(
    val code: String,
    var turnover: Double? = null,
    var turnoverSummary: CapitalFlowTurnoverSummary? = null,
    var analysisProgressData: CapitalFlowAnalysisProgressData? = null,
    var signalDescription: String? = null,
) {
    fun copyWithNewProperties(newData: CapitalFlowIndexTodayData?): CapitalFlowIndexTodayData =
        newData?.let {
            // A null update, or an update for a different code, returns this same instance
            // unchanged, so figures never mix across codes.
            if (code == newData.code) {
                CapitalFlowIndexTodayData(
                    code,
                    it.turnover ?: turnover,
                    it.turnoverSummary ?: turnoverSummary,
                    it.analysisProgressData ?: analysisProgressData,
                    it.signalDescription ?: signalDescription
                )
            } else this
        } ?: this
}
