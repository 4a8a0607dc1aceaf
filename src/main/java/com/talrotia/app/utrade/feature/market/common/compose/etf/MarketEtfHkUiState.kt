/*
 * Models the loading, loaded and failed states of an ETF stock list; successDataOrNull returns the
 * list only for Success and null otherwise.
 */
package com.talrotia.app.utrade.feature.market.common.compose.etf

import com.talrotia.app.shared.dclb.model.StockDataNew

internal sealed interface MarketEtfHkUiState {

    data object Loading : MarketEtfHkUiState

    data class Success(val data: List<StockDataNew>) : MarketEtfHkUiState

    data class Error(val exception: Throwable? = null) : MarketEtfHkUiState

    fun successDataOrNull(): List<StockDataNew>? =
        (this as? Success)?.data

}
