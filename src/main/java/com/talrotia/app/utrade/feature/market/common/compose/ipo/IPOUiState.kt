/*
 * Models IPO listing loading as Loading, Error with an optional cause, or Success carrying the
 * listings.
 */
package com.talrotia.app.utrade.feature.market.common.compose.ipo

import com.talrotia.app.utrade.feature.market.hk.MarketIpoListingData

sealed interface IPOUiState {
    data object Loading : IPOUiState

    class Error(val exception: Throwable? = null) : IPOUiState

    class Success(
        val data: List<MarketIpoListingData>,
    ) : IPOUiState

    /**
     * Gives the list only for Success, and null for Loading and Error.
     */
    fun successDataOrNull(): List<MarketIpoListingData>? = (this as? Success)?.data
}
