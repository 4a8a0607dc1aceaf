/*
 * Models the three states of a stock search on the order screen: loading, a result list, or a
 * failure.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import com.talrotia.app.utrade.feature.search.SearchResult

sealed interface PlaceOrderSearchResultUiState {
    data object Loading : PlaceOrderSearchResultUiState
    data class Success(
        val data: List<SearchResult>
    ) : PlaceOrderSearchResultUiState
    /**
     * The cause may be null.
     */
    data class Error(
        val exception: Throwable? = null
    ) : PlaceOrderSearchResultUiState
}
