/*
 * Bundles an optional five-day VWAP, last-day turnover and turnover summary, each defaulting to
 * null.
 */
package com.talrotia.app.utrade.feature.capital_flow.model

data class CapitalFlowFiveDaysAverageData(
    val dayFiveVwap: Double? = null,
    val lastDayTurnover: Double? = null,
    val turnoverSummary: CapitalFlowTurnoverSummary? = null
)
