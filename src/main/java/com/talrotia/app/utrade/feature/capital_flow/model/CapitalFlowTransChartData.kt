/*
 * Holds one price level with its turnover split into AMS and non-AMS parts.
 */
package com.talrotia.app.utrade.feature.capital_flow.model

data class CapitalFlowTransChartData(
    val price: Double,
    val amsTurnover: Double? = null,
    val nonAmsTurnover: Double? = null,
) {
    /**
     * Adds both parts when neither is null or NaN, or else returns the usable one; for example,
     * 3.0 and NaN give 3.0, and two nulls give NaN.
     */
    fun getTotalTurnover(): Double =
        if (amsTurnover?.takeIf { !it.isNaN() } != null && nonAmsTurnover?.takeIf { !it.isNaN() } != null) amsTurnover + nonAmsTurnover
        else amsTurnover?.takeIf { !it.isNaN() }
            ?: nonAmsTurnover?.takeIf { !it.isNaN() }
            ?: Double.NaN
}
