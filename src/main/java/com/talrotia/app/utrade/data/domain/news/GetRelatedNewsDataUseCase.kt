/*
 * Fetches news linked to a code in one language and maps it into a list of MarketNewsData. The
 * request runs on the IO dispatcher when the flow is collected. An error result is thrown inside
 * the flow, before asApiResult is applied.
 */
package com.talrotia.app.utrade.data.domain.news

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.codec.urlencoder.urlDecodeOrNull
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import com.talrotia.app.utrade.shared.api.mcontent.news.RelatedNews
import com.talrotia.app.utrade.shared.api.mcontent.news.RelatedNewsDataStruct
import com.talrotia.app.utrade.shared.api.mcontent.news.RelatedNewsRequestParameter
import com.talrotia.app.utrade.util.news.NewsUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetRelatedNewsDataUseCase @Inject constructor() {
    operator fun invoke(relatedCode: String, lang: String): Flow<ApiResult<List<MarketNewsData>>> = flow<List<MarketNewsData>> {
        // Success data is cast to RelatedNewsDataStruct, so any other payload type throws a
        // ClassCastException.
        val news = when (val result = RelatedNews.sendRequest(RelatedNewsRequestParameter(lang, relatedCode, false))) {
            is MContentApi.Result.Error -> throw result.toDefaultException()
            is MContentApi.Result.Success -> (result.data as RelatedNewsDataStruct).news
        }
        news?.map {
            // Items with no refID get an empty id, and the filter below then drops them.
            val id = it.refID ?: ""
            // When decoding gives null, the raw topic is kept; the headline works the same way.
            val topic = it.topic?.urlDecodeOrNull() ?: it.topic
            val headline = it.headline?.urlDecodeOrNull() ?: it.headline
            val time = NewsUtil.formatTimeFromNews(it.newsDate)
            val language = it.language ?: ""
            MarketNewsData(id, topic, headline, time, language)
        }
            ?.filter { it.id.isNotEmpty() }
            ?.sortedByDescending { it.timestamp }
            .let { emit(it ?: emptyList()) }
    }.asApiResult().flowOn(Dispatchers.IO)
}
