/*
 * Switches email notifications on or off for the client profile tied to sessionId and reports the
 * outcome as a Flow of ApiResult<Boolean>. Collecting the flow builds an UpdateClientProfile
 * request for the selected domain, sends it on Dispatchers.IO and maps the gateway result.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.UpdateClientProfile
import com.talrotia.app.utrade.shared.api.gateway.trade.UpdateClientProfileRequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.text.equals

/**
 * Update the client profile's email notification setting.
 */
class PostUpdateClientProfileUseCase @Inject constructor(
) {

    operator fun invoke(
        sessionId: String,
        isEnableEmailNotification: Boolean,
        isUseCnDomain: Boolean
    ): Flow<ApiResult<Boolean>> =
        flow {

            val request = UpdateClientProfile(isUseCnDomain)
            val requestParameter = UpdateClientProfileRequestParameter(
                sessionId,
                isEnableEmailNotification,
            )
            // The reply body is ignored, so the flow only ever emits true; a failure never emits
            // false but throws. The checks run in the same order as in the order use cases: first
            // the RTN00003 code, compared case-insensitively; then the default exception when the
            // code and message are both empty; otherwise CustomGatewayException, with a null code
            // replaced by an empty string.
            when (val result = request.sendRequest(requestParameter)) {
                is GatewayApi.Result.Success -> emit(true)
                is GatewayApi.Result.RespondedError -> {
                    if (result.errorCode.equals("RTN00003", true)) {
                        throw GatewayException.SessionExpiredException
                    } else {
                        if (result.errorCode.isNullOrEmpty() && result.errorMessage.isNullOrEmpty()) {
                            throw result.toDefaultException()
                        }
                        throw GatewayException.CustomGatewayException(
                            result.errorCode ?: "",
                            result.errorMessage
                        )
                    }
                }
                is GatewayApi.Result.Error -> throw result.toDefaultException()
            }
        }.asApiResult()
            .flowOn(Dispatchers.IO)
}
