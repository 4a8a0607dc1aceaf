/*
 * Fetches a company score for a stock code with a single HTTP request and exposes it as a Flow of
 * ApiResult. invoke maps the app locale to a language tag and sends the request. It then emits the
 * score together with an optional response time placed in the Chinese time zone. HTTP errors are
 * thrown inside the flow before toApiResultFlowWithServerProcessedTime wraps it, and the work runs
 * on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.quote

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.model.quote.QuoteCompanyScoreData
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.utrade.data.domain.toLocalDateTime
import com.talrotia.app.utrade.shared.api.lab_ci.LabCiCompanyScoreApi
import com.talrotia.app.utrade.shared.api.lab_ci.LabCiCompanyScoreRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetQuoteCompanyScoreDataUseCase @Inject constructor() {
    operator fun invoke(appLocale: AppLocale, code: String?, token: String?): Flow<ApiResult<QuoteCompanyScoreData>> = flow {
        // Each AppLocale value maps to one fixed tag that is sent as the lang parameter.
        val lang = when (appLocale) {
            AppLocale.TC -> "zhHK"
            AppLocale.SC -> "zhCN"
            AppLocale.EN -> "en"
        }
        // code and token are passed through unchanged, including when they are null.
        val parameter = LabCiCompanyScoreRequestParameter(
            code = code,
            token = token,
            lang = lang,
        )

        when (val result = LabCiCompanyScoreApi.sendRequest(parameter)) {
            is HttpApi.Result.Success -> {
                // Nothing is emitted when the response carries no score.
                val score = result.data.data?.score ?: return@flow
                val companyScoreData = QuoteCompanyScoreData(
                    overall = score.overall,
                    earnings = score.earnings,
                    fundamental = score.fundamental,
                    valuation = score.valuation,
                    risk = score.risk,
                    momentum = score.momentum,
                    rating = score.rating,
                )
                // The response time is parsed with the pattern "yyyy-MM-dd HH:mm", which keeps
                // only minute precision.
                val dateTime = result.data.responseTime?.toLocalDateTime("yyyy-MM-dd HH:mm")
                // When there is no time to parse, the source info is null, but the score is still
                // emitted.
                val externalSourceInfo = if (dateTime == null) null else ZonedLocalDateTime(localDateTime = dateTime, timeZone = QuoteseApi.TIMEZONE_CHINESE)
                // The score and time are emitted as a pair, which
                // toApiResultFlowWithServerProcessedTime receives downstream.
                emit(companyScoreData to externalSourceInfo)
            }

            is HttpApi.Result.Error -> {
                // The error is converted with toDefaultException and thrown, which ends the flow
                // with nothing emitted.
                throw result.toDefaultException()
            }
        }
    }
        .toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.RealTime)
        .flowOn(Dispatchers.IO)
}
