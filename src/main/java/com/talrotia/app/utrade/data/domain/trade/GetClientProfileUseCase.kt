/*
 * Fetches a client's email notification state from the gateway for a session and exposes it as a
 * Flow of ApiResult that runs on the IO dispatcher. It emits a loading state first and then one
 * success or error mapped from the gateway's result.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.ClientProfile
import com.talrotia.app.utrade.shared.api.gateway.trade.ClientProfileRequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetClientProfileUseCase @Inject constructor() {

    operator fun invoke(sessionId: String, isUseCnDomain: Boolean): Flow<ApiResult<String?>> = apiResultFlow {
        emitLoading()

        val gatewayApi = ClientProfile(
            isUseCnDomain = isUseCnDomain,
        )
        when (
            val gatewayResult = gatewayApi.sendRequest(
                requestData = ClientProfileRequestParameter(sessionId)
            )
        ) {
            is GatewayApi.Result.Success -> {
                // The emitted value may be null, as the flow's type is String?.
                emitSuccess(gatewayResult.data.emailNotificationState)
            }

            is GatewayApi.Result.RespondedError ->
                if ("RTN00003".equals(gatewayResult.errorCode, ignoreCase = true)) {
                    emitError(GatewayException.SessionExpiredException)
                } else if (gatewayResult.errorCode.isNullOrEmpty() && gatewayResult.errorMessage.isNullOrEmpty()) {
                    emitError(gatewayResult.toDefaultException())
                } else {
                    emitError(GatewayException.CustomGatewayException(gatewayResult.errorCode.orEmpty(), gatewayResult.errorMessage))
                }

            is GatewayApi.Result.Error -> {
                emitError(gatewayResult.toDefaultException())
            }
        }
    }.flowOn(Dispatchers.IO)
}
