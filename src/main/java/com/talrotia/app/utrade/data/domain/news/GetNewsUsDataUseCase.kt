/*
 * Merges the US market news list with push news into one list ordered newest first, wrapped as an
 * ApiResult flow that runs on the IO dispatcher. Both sources are collected together, so a new
 * merged list is emitted each time either source emits, once each has emitted at least once.
 */
package com.talrotia.app.utrade.data.domain.news

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.dclb.model.news.NewsData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetNewsUsDataUseCase @Inject constructor(
    private val getNewsUsData: GetNewsUsListDataUseCase,
    private val getNewsPushData: GetNewsPushDataUseCase,
) {

    operator fun invoke(
        appLocale: AppLocale,
    ): Flow<ApiResult<List<NewsData>>> = flow<List<NewsData>> {
        val newsUsFlow = getNewsUsData(appLocale)
        // EN shares the "tc" language code with TC, as in the US list use case.
        val language = when (appLocale) {
            AppLocale.TC, AppLocale.EN -> "tc"
            AppLocale.SC -> "sc"
        }
        newsUsFlow.combine(getNewsPushData(language, "UOBKHFCM", "700|701|702")) { newsUsData, newsPushData ->
            val newsUSList = newsUsData.successData ?: emptyList()
            val newsPushList = newsPushData.successData ?: emptyList()
            newsUSList + newsPushList
        }.collect { newsList ->
            emit(newsList.sortedByDescending { it.timestamp })
        }
    }.asApiResult().flowOn(Dispatchers.IO)
}
