/*
 * Holds one stock code's figures for today and merges partial updates into them, the same way as
 * the index version. The turnover summary and progress data are merged through their own
 * copyWithNewProperties instead of being replaced whole.
 */
package com.talrotia.app.utrade.feature.capital_flow.model

data class CapitalFlowStockTodayData(
    val code: String,
    var vwap: Double? = null,
    var turnover: Double? = null,
    var turnoverSummary: CapitalFlowTurnoverSummary? = null,
    var analysisProgressData: CapitalFlowAnalysisProgressData? = null,
    var signalDescription: String? = null,
) {
    fun copyWithNewProperties(newData: CapitalFlowStockTodayData?): CapitalFlowStockTodayData =
        newData?.let {
            if (code == newData.code) {
                CapitalFlowStockTodayData(
                    code,
                    it.vwap ?: vwap,
                    it.turnover ?: turnover,
                    turnoverSummary?.copyWithNewProperties(it.turnoverSummary) ?: it.turnoverSummary,
                    analysisProgressData?.copyWithNewProperties(it.analysisProgressData) ?: it.analysisProgressData,
                    it.signalDescription ?: signalDescription
                )
            } else this
        } ?: this

    // Valid when turnover is at least 50M and at least 0.05% of the index turnover.
    fun isValid(indexTurnover: Double): Boolean {
        turnover?.let {
            // Example: a turnover of 60M against an index turnover of 100B gives a ratio of
            // 0.0006, which is at least 0.0005, so the stock is valid.
            return it >= 50_000_000 && (it / indexTurnover) >= 0.05 / 100
        }
        // A null turnover is never valid.
        return false
    }
}
