/*
 * Fetches the US industry price up/down value for one code as a flow of ApiResult, choosing the
 * delayed or real-time request by the caller's quote right. Both branches build a cold flow that
 * sends one request and throws the HTTP error if there is one. Otherwise it maps the response
 * entry to IndustryAduiData and emits it paired with the content time.
 * toApiResultFlowWithServerProcessedTime then wraps the flow, tagged Delayed or RealTime to match
 * the branch, and it runs on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.market.us

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.model.IndustryAduiData
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.UsIndustryAduiDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.UsIndustryAduiRT
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetMarketUsIndustryAduiDataUseCase @Inject constructor() {
    operator fun invoke(
        quotationRight: ConfigurationUtils.US.USQuoteType,
        code: String,
    ): Flow<ApiResult<IndustryAduiData>> = when (quotationRight) {
        // The DLSS right goes to the delayed endpoint. Because the flow is cold, the request is
        // sent again on every collection.
        ConfigurationUtils.US.USQuoteType.DLSS -> {
            flow {
                // An error result is thrown inside the flow, which ends it with that exception
                // before anything is emitted.
                UsIndustryAduiDL.sendRequest(
                    SingleCodeQuoteseRequestParameter(code = code),
                ).let { result ->
                    when (result) {
                        is HttpApi.Result.Error -> throw result.toDefaultException()
                        is HttpApi.Result.Success -> result.data
                    }
                }.also { response ->
                    // Nothing is emitted when the entry carries no code
                    val data = response.entry.run {
                        IndustryAduiData(
                            code = s_Code ?: return@also,
                            value = d_IndustryPriceUpDown,
                        )
                    }

                    // If contentTime is null, null is paired with the data instead of a time.
                    emit(data to response.contentTime?.toZonedLocalDateTime())
                }
            }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed)
                .flowOn(Dispatchers.IO)
        }

        // The Streaming right goes to the real-time endpoint. Apart from the endpoint and the
        // RealTime tag, it matches the delayed branch step for step.
        ConfigurationUtils.US.USQuoteType.Streaming -> {
            flow {
                UsIndustryAduiRT.sendRequest(SingleCodeQuoteseRequestParameter(code = code))
                    .let { result ->
                        when (result) {
                            is HttpApi.Result.Error -> throw result.toDefaultException()
                            is HttpApi.Result.Success -> result.data
                        }
                    }.also { response ->
                        // Nothing is emitted when the entry carries no code
                        val data = response.entry.run {
                            IndustryAduiData(
                                code = s_Code ?: return@also,
                                value = d_IndustryPriceUpDown,
                            )
                        }

                        emit(data to response.contentTime?.toZonedLocalDateTime())
                    }
            }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.RealTime)
                .flowOn(Dispatchers.IO)
        }
    }
}
