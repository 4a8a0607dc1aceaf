/*
 * Fetches one news item's content by id and language on the IO dispatcher. It emits a loading
 * state first, then either an error built from the failed response or a success holding the
 * content text.
 */
package com.talrotia.app.utrade.data.domain.news

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import com.talrotia.app.utrade.shared.api.mcontent.news.NewsDetail
import com.talrotia.app.utrade.shared.api.mcontent.news.NewsDetailRequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetNewsDetailDataUseCase @Inject constructor() {

    operator fun invoke(newsId: String, lang: String): Flow<ApiResult<String>> {
        return apiResultFlow {
            // Emitted before the request so collectors can show progress while the call runs.
            emitLoading()

            val resp = NewsDetail.sendRequest(
                NewsDetailRequestParameter(
                    lang = lang,
                    refId = newsId,
                )
            )
            when (resp) {
                is MContentApi.Result.Error -> {
                    emitError(resp.toDefaultException())
                }
                is MContentApi.Result.Success -> {
                    // Missing content yields a success holding an empty string rather than an
                    // error.
                    val result = resp.data.content.orEmpty()
                    emitSuccess(result)
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
