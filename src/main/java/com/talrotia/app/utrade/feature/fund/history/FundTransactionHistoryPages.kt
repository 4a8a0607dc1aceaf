/*
 * Names two pages of the fund transaction history feature: Main and Detail.
 */
package com.talrotia.app.utrade.feature.fund.history

internal enum class FundTransactionHistoryPages {
    Main,
    Detail
}
