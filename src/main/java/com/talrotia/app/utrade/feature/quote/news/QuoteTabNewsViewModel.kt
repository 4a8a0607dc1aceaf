/*
 * Supplies the news list for a stock's quote tab. Setting a stock code starts a fetch of related
 * news in a language picked from the app locale, and the result is mapped to a UI state and shared
 * as a restartable state flow. A second flow sorts successful results newest first and cuts them
 * to a page size that grows by five per request. Refresh puts the page size back to five and
 * restarts the fetch.
 */
package com.talrotia.app.utrade.feature.quote.news

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.data.domain.news.GetRelatedNewsDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class QuoteTabNewsViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    getRelatedNewsData: GetRelatedNewsDataUseCase
) : ViewModel() {

    private val _stockCode: MutableStateFlow<StockCode?> = MutableStateFlow(null)
    val stockCode: StateFlow<StockCode?> = _stockCode.asStateFlow()
    /**
     * Number of news items shown. It starts at 5 and grows in steps of 5.
     */
    private val newsRange = MutableStateFlow(5)

    val fullNewsData: RestartableStateFlow<QuoteTabNewsUiState> =
        stockCode.flatMapLatest { stockCode ->
            // English shares the traditional Chinese news feed
            val newsLangCode = when (getCurrentAppLocale(applicationContext)) {
                // The when lists each locale, so its result is always a language code.
                AppLocale.TC, AppLocale.EN -> "TC"
                AppLocale.SC -> "SC"
            }
            // A null stock code is still sent, as an empty related code, rather than skipping the
            // request.
            getRelatedNewsData(
                relatedCode = stockCode?.stringInServerRequestFormat ?: "",
                lang = newsLangCode
            )
        }.map { result ->
            when (result) {
                is ApiResult.Error -> QuoteTabNewsUiState.Error(result.exception)
                ApiResult.Loading -> QuoteTabNewsUiState.Loading
                is ApiResult.Success -> QuoteTabNewsUiState.Success(result.data)
            }
        }.restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(200),
            initialValue = QuoteTabNewsUiState.Loading
        )

    val quoteTabNewsUiState: RestartableStateFlow<QuoteTabNewsUiState> =
        fullNewsData.flatMapLatest { fullData ->
            newsRange.flatMapLatest { range ->
                flowOf(
                    if (fullData is QuoteTabNewsUiState.Success) {
                        // Example: 12 items with range 10 are sorted and the first 10 kept; with 3
                        // items, min gives 3, so subList never runs past the list size.
                        QuoteTabNewsUiState.Success(
                            fullData.dataList.sortedByDescending { news ->
                                news.timestamp
                            }.subList(0, min(fullData.dataList.size, range))
                        )
                    } else {
                        // Loading and Error states pass through unchanged, ignoring the range.
                        fullData
                    }
                )
            }
        }.restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(300),
            initialValue = QuoteTabNewsUiState.Loading
        )

    /**
     * Returns to the first page of five items, then calls restart on the fetch flow.
     */
    fun refresh() = viewModelScope.launch {
        resetNewsRange()
        fullNewsData.restart()
    }

    fun updateStockCode(stockCode: StockCode?) = viewModelScope.launch {
        _stockCode.update { stockCode }
    }

    fun increaseNewsRange() = viewModelScope.launch {
        // Each call adds 5 (5, 10, 15), and the trimming flow re-emits a longer slice because it
        // collects newsRange.
        newsRange.update { newsRange.value + 5 }
    }

    fun resetNewsRange() = viewModelScope.launch {
        newsRange.update { 5 }
    }

}
