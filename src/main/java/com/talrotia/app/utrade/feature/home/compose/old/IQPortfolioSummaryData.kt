/*
 * Holds portfolio totals for display; every field is nullable and defaults to null.
 */
package com.talrotia.app.utrade.feature.home.compose.old

data class IQPortfolioSummaryData(
    val totalMarketValue: Double? = null,
    val totalProfitLoss: Double? = null,
    val totalProfitLossPercent: Double? = null
)
