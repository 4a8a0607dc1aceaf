/*
 * Fetches system notification messages for a language, product and message type from the gateway
 * and turns each one into a NotificationNewsData. The flow emits loading first, then either the
 * gateway error converted to an exception or the mapped list, and it runs on the IO dispatcher.
 * Headlines are always chosen with Traditional Chinese preference through getHeadline, whatever
 * lang was requested.
 */
package com.talrotia.app.utrade.data.domain.news

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.dclb.model.news.NotificationNewsData
import com.talrotia.app.utrade.shared.api.gateway2.Gateway2Api
import com.talrotia.app.utrade.shared.api.gateway2.notification.GatewayNotificationData
import com.talrotia.app.utrade.shared.api.gateway2.notification.GatewayNotificationHeadlineData
import com.talrotia.app.utrade.shared.api.gateway2.notification.SearchSystemMessageServlet
import com.talrotia.app.utrade.shared.api.gateway2.notification.SearchSystemMessageServletRequestParameter
import com.talrotia.app.utrade.util.news.NewsUtil
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetNewsPushDataUseCase @Inject constructor() {

    operator fun invoke(
        lang: String,
        product: String,
        messageTypeId: String,
    ): Flow<ApiResult<List<NotificationNewsData>>> = apiResultFlow {
        emitLoading()
        when (val result =
            SearchSystemMessageServlet.sendRequest(
                SearchSystemMessageServletRequestParameter(
                    lang = lang,
                    product = product,
                    messageTypeId = messageTypeId,
                ),
            )) {
            is Gateway2Api.Result.Error -> emitError(result.toDefaultException())

            is Gateway2Api.Result.Success -> {
                // A missing data list gives an empty successful result rather than an error, and a
                // message with no key gets an empty id.
                val data = result.data.dataList?.map {
                    // With AppLocale.TC the headline order is Traditional Chinese, then English,
                    // then Simplified Chinese; when all three are absent the headline is null and
                    // the language falls back to lang.
                    val chn = getHeadline(it, AppLocale.TC)
                    NotificationNewsData(
                        id = it.msgKey.orEmpty(),
                        typeId = it.typeId,
                        headline = chn?.message,
                        timestamp = NewsUtil.formatTimeFromNews(it.date),
                        // Fall back to the requested language, treating English as Chinese
                        language = (chn?.lang ?: lang.takeIf { it != LANG.ENGLISH } ?: LANG.CHINESE)
                            .lowercase(Locale.ROOT),
                    )
                } ?: emptyList()

                emitSuccess(
                    data = data,
                )
            }
        }
    }.flowOn(Dispatchers.IO)

    private fun getHeadline(
        from: GatewayNotificationData,
        appLocale: AppLocale,
    ): GatewayNotificationHeadlineData? = when (appLocale) {
        // Each Chinese locale tries English before the other Chinese script.
        AppLocale.TC -> from.tcHeadline ?: from.engHeadline ?: from.scHeadline
        AppLocale.SC -> from.scHeadline ?: from.engHeadline ?: from.tcHeadline
        // English has no fallback, so a message without an English headline yields null here.
        AppLocale.EN -> from.engHeadline
    }

    object LANG {
        const val CHINESE = "tc"
        const val ENGLISH = "en"
    }

}
