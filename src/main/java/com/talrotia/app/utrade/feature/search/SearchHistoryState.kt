/*
 * Models the history loading state: in progress, failed with an optional cause, or loaded as a
 * list.
 */
package com.talrotia.app.utrade.feature.search

import com.talrotia.app.utrade.datastore.SearchHistoryItem

sealed interface SearchHistoryState {
    data object Loading : SearchHistoryState
    data class Error(val t: Throwable? = null) : SearchHistoryState
    data class Success(val dataList: List<SearchHistoryItem>) : SearchHistoryState
}
