/*
 * Models the news tab's screen state: loading, a failure with an optional cause, or a loaded
 * headline list.
 */
package com.talrotia.app.utrade.feature.quote.news

import com.talrotia.app.shared.dclb.model.news.MarketNewsData

sealed interface QuoteTabNewsUiState {
    data object Loading : QuoteTabNewsUiState
    data class Error(val t: Throwable? = null) : QuoteTabNewsUiState
    data class Success(val dataList: List<MarketNewsData>) : QuoteTabNewsUiState
}
