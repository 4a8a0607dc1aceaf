/*
 * Pairs a currency string with a cash amount that may be null.
 */
package com.talrotia.app.utrade.feature.trade.cash_overview

data class CashOverviewData(
    val currency: String,
    val amount: Double?
)
