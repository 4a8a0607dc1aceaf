/*
 * Models the loading, loaded and failed states of a list of ETF static asset entries, where Error
 * may carry no exception.
 */
package com.talrotia.app.utrade.feature.market.common.compose.etf

import com.talrotia.app.shared.quotese.model.ETfStaticAssetData

internal sealed interface MarketEtfHkTagUiState {

    data object Loading : MarketEtfHkTagUiState

    data class Success(val data: List<ETfStaticAssetData>) : MarketEtfHkTagUiState

    data class Error(val exception: Throwable? = null) : MarketEtfHkTagUiState

}
