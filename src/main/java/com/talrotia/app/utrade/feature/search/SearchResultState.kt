/*
 * Search states: loading, failure with an optional cause, or a list of hits.
 */
package com.talrotia.app.utrade.feature.search

sealed interface SearchResultState {
    data object Loading : SearchResultState
    data class Error(val t: Throwable? = null) : SearchResultState
    data class Success(val dataList: List<SearchResult>) : SearchResultState
}
