/*
 * Models the market analysis section as Success, Error or Loading, each checked by type.
 */
package com.talrotia.app.utrade.feature.market.common.compose.market_analysis

import com.talrotia.app.utrade.feature.market.hk.MarketAnalysisData

sealed interface MarketAnalysisUiState {
    class Success(val data: MarketAnalysisData?, val timestamp: String?) : MarketAnalysisUiState
    class Error(val exception: Throwable? = null) : MarketAnalysisUiState
    data object Loading : MarketAnalysisUiState

    /**
     * Returns null for Error and Loading, and for a Success whose data is null.
     */
    fun successDataOrNull() = (this as? Success)?.data
}
