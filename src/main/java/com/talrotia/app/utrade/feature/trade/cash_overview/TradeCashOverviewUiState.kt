/*
 * Cash overview state: loading, a loaded list of currency amounts, or an error with an optional
 * cause.
 */
package com.talrotia.app.utrade.feature.trade.cash_overview

sealed interface TradeCashOverviewUiState {
    data object Loading : TradeCashOverviewUiState
    data class Success(val data: List<CashOverviewData>) : TradeCashOverviewUiState
    data class Error(val t: Throwable? = null) : TradeCashOverviewUiState
}
