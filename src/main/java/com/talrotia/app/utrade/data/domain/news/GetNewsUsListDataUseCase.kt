/*
 * Fetches up to 100 US news items from the content API in the locale's language and maps each one
 * into MarketNewsData, emitting a single list as an ApiResult flow on the IO dispatcher. An API
 * error is thrown inside the flow rather than emitted, so it reaches asApiResult as an exception
 * instead of as a list.
 */
package com.talrotia.app.utrade.data.domain.news

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import com.talrotia.app.utrade.shared.api.mcontent.news.NewsUsList
import com.talrotia.app.utrade.shared.api.mcontent.news.NewsUsListRequestParameter
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.news.NewsUtil
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetNewsUsListDataUseCase @Inject constructor() {

    operator fun invoke(
        appLocale: AppLocale,
    ): Flow<ApiResult<List<MarketNewsData>>> =
        flow<List<MarketNewsData>> {
            val language = when (appLocale) {
                AppLocale.TC, AppLocale.EN -> "tc"
                AppLocale.SC -> "sc"
            }
            val data = when (val result = NewsUsList.sendRequest(NewsUsListRequestParameter(lang = language, limit = 100))) {
                is MContentApi.Result.Error -> throw result.toDefaultException()
                is MContentApi.Result.Success -> result.data
            }

            AndroidLogger.log("NewsUsList received", tag = "NewsUS")

            val news = data.news

            // A null news field yields an empty list, and an item without a refID gets an empty
            // id.
            val newsData = news?.map {
                MarketNewsData(
                    id = it.refID ?: "",
                    topic = it.topic,
                    headline = it.headline,
                    timestamp = NewsUtil.formatTimeFromNews(it.newsDate),
                    language = (it.language ?: language).lowercase(Locale.ROOT),
                )
            } ?: emptyList()

            AndroidLogger.log("NewsUsList emit $newsData", tag = "NewsUS")

            emit(newsData)
        }.asApiResult().flowOn(Dispatchers.IO)
}
