/*
 * Sends one release-order request through the gateway as a cold flow that runs on the IO
 * dispatcher. A success emits the response data once. Every error outcome throws instead of
 * emitting, so the exception reaches asApiResult downstream.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.ReleaseOrder
import com.talrotia.app.utrade.shared.api.gateway.trade.ReleaseOrderRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.trade.ReleaseOrderResponseData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RequestTradeReleaseOrderUseCase @Inject constructor() {
    operator fun invoke(
        isUseCnDomain: Boolean,
        sessionId: String?,
        referenceNumber: String?,
    ): Flow<ApiResult<ReleaseOrderResponseData>> = flow {
        // A null or empty reference number ends the flow with nothing emitted and no request sent,
        // so collectors only see completion.
        if (referenceNumber.isNullOrEmpty()) return@flow

        val releaseOrder = ReleaseOrder(isUseCnDomain)
        val parameter = ReleaseOrderRequestParameter(
            sessionId,
            referenceNumber,
        )

        when (val result = releaseOrder.sendRequest(parameter)) {
            is GatewayApi.Result.RespondedError -> {
                // Gateway error code for an expired session
                if (result.errorCode.equals("RTN00003", ignoreCase = true)) {
                    // This check comes first and ignores case, so this code becomes the
                    // session-expired exception even when a message is present.
                    throw GatewayException.SessionExpiredException
                }
                // With neither a code nor a message, the default exception from the result is
                // thrown.
                if (result.errorCode.isNullOrEmpty() && result.errorMessage.isNullOrEmpty()) {
                    throw result.toDefaultException()
                }
                // A missing code with a message present is passed on as an empty string.
                throw GatewayException.CustomGatewayException(
                    result.errorCode ?: "",
                    result.errorMessage,
                )
            }

            is GatewayApi.Result.Error -> throw result.toDefaultException()
            is GatewayApi.Result.Success -> emit(result.data)
        }
    }
        .asApiResult()
        .flowOn(Dispatchers.IO)
}
