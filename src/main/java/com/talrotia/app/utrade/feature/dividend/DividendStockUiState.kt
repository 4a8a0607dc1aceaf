/*
 * Models the dividend stock screen as loading, failed with an optional cause, or loaded with
 * dividend data.
 */
package com.talrotia.app.utrade.feature.dividend

import com.talrotia.app.shared.dclb.model.MarketDividendStockData

sealed interface DividendStockUiState {
    data object Loading : DividendStockUiState
    data class Error(val t: Throwable? = null) : DividendStockUiState
    data class Success(val data: MarketDividendStockData) :
        DividendStockUiState
}
