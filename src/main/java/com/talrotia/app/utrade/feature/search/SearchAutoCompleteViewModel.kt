/*
 * Drives a stock search screen from two inputs: the selected market tab and the typed query.
 * Nested flatMapLatest maps each tab and query pair to a result stream: a remote autocomplete
 * lookup for HK and US, or one locally built zero-padded code for any other tab. The results are
 * converted to SearchResultState. A separate watchlist flow follows the selected tab, and
 * addToWatchlist sends codes to the watchlist matching whichever tab is current when it runs.
 */
package com.talrotia.app.utrade.feature.search

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.search.AutoCompleteExchange
import com.talrotia.app.utrade.data.domain.search.GetSearchAutoCompleteDataUseCase
import com.talrotia.app.utrade.datastore.WatchlistDataSource
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SearchAutoCompleteViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    formatStockCode: FormatStockCodeUseCase,
    getSearchAutoCompleteResult: GetSearchAutoCompleteDataUseCase,
    private val watchlistHandler: WatchlistHandler,
) : ViewModel() {
    /**
     * Starts on HK. Both derived flows and addToWatchlist read it, so one tab switch changes the
     * results, the favourites and the target watchlist together.
     */
    private val selectedSearchTab = MutableStateFlow(SearchAutoCompleteTab.HK)
    private val query = MutableStateFlow("")

    /**
     * A tab change cancels the inner query subscription and subscribes again. Because query is a
     * StateFlow, it replays its current value, so the search reruns for the new tab with the same
     * text. A new query cancels any lookup still in flight. Eagerly starts collection when the
     * view model is created.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResultUiState: RestartableStateFlow<SearchResultState> =
        selectedSearchTab
            .flatMapLatest { searchAutoCompleteTab ->
                query.flatMapLatest { query ->
                    when (searchAutoCompleteTab) {
                        SearchAutoCompleteTab.HK ->
                            if (query.isEmpty()) {
                                // An empty query skips the network call and emits a default Error.
                                // This replaces any earlier results.
                                flowOf(ApiResult.Error())
                            } else {
                                getSearchAutoCompleteResult(
                                    applicationContext.getCurrentAppLocale(),
                                    query,
                                    AutoCompleteExchange.HK,
                                )
                            }
                        SearchAutoCompleteTab.US ->
                            if (query.isEmpty()) {
                                flowOf(ApiResult.Error())
                            } else {
                                getSearchAutoCompleteResult(
                                    applicationContext.getCurrentAppLocale(),
                                    query,
                                    AutoCompleteExchange.US,
                                )
                            }
                        // Other tabs offer only the typed numeric code, zero-padded to six digits
                        else -> flow {
                            // The isNotEmpty check is needed because isDigitsOnly is true for an
                            // empty string. The limit of six characters keeps toInt within Int
                            // range and matches the padding width.
                            if (
                                TextUtils.isDigitsOnly(query) &&
                                query.isNotEmpty() &&
                                query.length <= 6
                            ) {
                                // Example: "123" is formatted as "000123" and then passed to
                                // formatStockCode. If that call returns null, the code becomes an
                                // empty string.
                                val formattedStockCode =
                                    String.format(Locale.CHINA, "%06d", query.toInt())
                                        .let { formatStockCode(it) }
                                        ?.string
                                        .orEmpty()

                                // This path always yields exactly one suggestion, built from the
                                // typed code, with an empty first field.
                                emit(
                                    ApiResult.Success(
                                        listOf(
                                            SearchResult("", formattedStockCode),
                                        ),
                                    ),
                                )
                            } else {
                                emit(ApiResult.Error())
                            }
                        }
                    }
                }
            }
            .map { searchResultState ->
                when (searchResultState) {
                    // Each ApiResult case maps one-to-one onto the UI state. Loading is also the
                    // initial value before the first emission.
                    ApiResult.Loading -> SearchResultState.Loading
                    is ApiResult.Success -> SearchResultState.Success(searchResultState.data)
                    is ApiResult.Error -> SearchResultState.Error(searchResultState.exception)
                }
            }
            .restartableStateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = SearchResultState.Loading,
            )

    /**
     * Switches to the watchlist stream of the current tab. Upstream collection stops 200 ms after
     * the last subscriber leaves, and the list reads empty until the first emission.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val favoriteStockList: RestartableStateFlow<List<String>> =
        selectedSearchTab
            .flatMapLatest { searchAutoCompleteTab ->
                when (searchAutoCompleteTab) {
                    SearchAutoCompleteTab.HK -> watchlistHandler.watchlistHk
                    SearchAutoCompleteTab.US -> watchlistHandler.watchlistUs
                    SearchAutoCompleteTab.ASHARE -> watchlistHandler.watchlistA
                }
            }
            .restartableStateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(200L),
                initialValue = emptyList(),
            )

    /**
     * The update runs in a coroutine on viewModelScope, and the launched Job is returned.
     */
    fun updateSelectedSearchTab(selectedSearchTab: SearchAutoCompleteTab) =
        viewModelScope.launch {
            this@SearchAutoCompleteViewModel.selectedSearchTab.update { selectedSearchTab }
        }

    fun updateQuery(query: String) =
        viewModelScope.launch {
            this@SearchAutoCompleteViewModel.query.update { query }
        }

    /**
     * Calls restart on favoriteStockList so the current tab's watchlist is shared again.
     */
    fun refreshFavoriteList() =
        viewModelScope.launch {
            favoriteStockList.restart()
        }

    @Throws(
        WatchlistDataSource.WatchlistOperationException.StockCodeExistedException::class,
        WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException::class,
    )
    /**
     * An empty code is ignored. Otherwise the tab is read at call time. The watchlist exceptions
     * declared above are not caught here, so callers must handle them.
     */
    suspend fun addToWatchlist(code: String) {
        if (code.isEmpty()) return

        when (selectedSearchTab.value) {
            SearchAutoCompleteTab.HK -> watchlistHandler.addToWatchlistHk(code)
            SearchAutoCompleteTab.US -> watchlistHandler.addToWatchlistUs(code)
            SearchAutoCompleteTab.ASHARE -> watchlistHandler.addToWatchlistA(code)
        }
    }
}
