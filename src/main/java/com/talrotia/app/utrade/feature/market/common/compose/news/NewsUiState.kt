/*
 * News section state: loading, loaded articles, or an error with an optional cause; only Success
 * yields a list from successDataOrNull.
 */
package com.talrotia.app.utrade.feature.market.common.compose.news

import com.talrotia.app.shared.dclb.model.news.MarketNewsData

sealed interface NewsUiState {
    fun successDataOrNull(): List<MarketNewsData>? = (this as? Success)?.data

    data object Loading : NewsUiState
    class Success(val data: List<MarketNewsData>) : NewsUiState
    class Error(val exception: Throwable? = null) : NewsUiState
}
