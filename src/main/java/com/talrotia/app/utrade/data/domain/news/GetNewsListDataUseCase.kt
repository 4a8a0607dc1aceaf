/*
 * Loads the market news list for a language, maps each item to MarketNewsData and emits it once,
 * sorted by descending timestamp, on the IO dispatcher. Failures are thrown rather than emitted,
 * leaving their conversion to asApiResult.
 */
package com.talrotia.app.utrade.data.domain.news

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import com.talrotia.app.utrade.shared.api.mcontent.news.NewsList
import com.talrotia.app.utrade.shared.api.mcontent.news.NewsListRequestParameter
import com.talrotia.app.utrade.util.news.NewsUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetNewsListDataUseCase @Inject constructor(
) {

    operator fun invoke(lang: String): Flow<ApiResult<List<MarketNewsData>>> {
        return flow {
            // Only lang varies; the pseudo-category and isRestricted = false are fixed.
            val resp = NewsList.sendRequest(
                    NewsListRequestParameter(
                            lang = lang,
                            pseudoCategory = "_Z4_",
                            isRestricted = false
                    )
            )
            when (resp) {
                is MContentApi.Result.Error -> {
                    // Throwing ends the flow here without emitting a list.
                    throw resp.toDefaultException()
                }

                is MContentApi.Result.Success -> {
                    // A null news field yields an empty list, which is still emitted once; null
                    // ids and languages become empty strings.
                    val result = resp.data.news?.map {
                        MarketNewsData(
                                id = it.refID.orEmpty(),
                                topic = it.topic,
                                headline = it.headline,
                                timestamp = NewsUtil.formatTimeFromNews(it.newsDate),
                                language = it.language.orEmpty(),
                        )
                    }.orEmpty()

                    // sortedByDescending is stable, so items with equal timestamps keep the API's
                    // order.
                    emit(
                            result.sortedByDescending { it.timestamp }
                    )
                }
            }
        }.asApiResult().flowOn(Dispatchers.IO)
    }

}
