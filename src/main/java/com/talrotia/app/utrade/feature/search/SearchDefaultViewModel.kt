/*
 * Exposes the stored search history as a SearchHistoryState flow, shared eagerly in viewModelScope
 * with Loading as its starting value. Each emission from the data source is wrapped as an
 * ApiResult and mapped one-to-one to Loading, Error or Success. refresh and clearSearchHistory
 * both restart that flow, so collectors see a new load.
 */
package com.talrotia.app.utrade.feature.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.utrade.datastore.SearchHistoryDataSource
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class SearchDefaultViewModel @Inject constructor(
    private val searchHistory: SearchHistoryDataSource
) : ViewModel() {
    val searchHistoryState: RestartableStateFlow<SearchHistoryState> =
        searchHistory.searchHistories
            .asApiResult()
            .map {
                when (it) {
                    is ApiResult.Loading -> SearchHistoryState.Loading
                    is ApiResult.Error -> SearchHistoryState.Error(it.exception)
                    // Keep the ten most recent entries, newest first.
                    is ApiResult.Success -> SearchHistoryState.Success(it.data.takeLast(10).reversed())
                }
            }
            .restartableStateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                SearchHistoryState.Loading
            )

    /**
     * Returns the launched Job; the restart runs asynchronously after this call returns.
     */
    fun refresh() = viewModelScope.launch { searchHistoryState.restart() }

    fun clearSearchHistory() = viewModelScope.launch {
        // Clearing runs before the restart, so the restarted collection reads the emptied history.
        // If clear throws, the restart line is not reached.
        searchHistory.clear()
        searchHistoryState.restart()
    }
}
