/*
 * Holds the chosen news item and exposes its detail text as a restartable state flow. Each new
 * item reaches flatMapLatest, which cancels any fetch still running and calls the use case with
 * the item's id and language; a null item or empty id gives an error result instead. The flow
 * starts as Loading and stays active for one second after the last subscriber leaves, and
 * refreshData restarts it.
 */
package com.talrotia.app.utrade.feature.news

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.utrade.data.domain.news.GetNewsDetailDataUseCase
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class NewsArticleViewModel @Inject constructor(
    getNewsDetailData: GetNewsDetailDataUseCase
) : ViewModel() {

    /**
     * Starts as null, so until updateNewsData is called the result moves from Loading to an error.
     */
    private val newsData: MutableStateFlow<SimpleNewsData?> = MutableStateFlow(null)

    val newsDetailApiResult: RestartableStateFlow<ApiResult<String>> = newsData
        .let { flow ->
            flow.flatMapLatest { data ->
                // Missing news data or an empty id yields an error result
                val target = data?.takeUnless { it.id.isEmpty() }
                if (target != null)
                    getNewsDetailData(target.id, target.language)
                else
                    flowOf(ApiResult.Error())
            }
        }
        .restartableStateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(1_000),
            ApiResult.Loading
        )

    fun refreshData(): Job = viewModelScope.launch {
        newsDetailApiResult.restart()
    }

    fun updateNewsData(newsData: SimpleNewsData?): Job = viewModelScope.launch {
        // The qualified name is needed because the parameter shadows the property; setting an item
        // equal to the current one emits nothing, so it triggers no new fetch.
        this@NewsArticleViewModel.newsData.update { newsData }
    }
}
