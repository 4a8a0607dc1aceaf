/*
 * Changes the username through the gateway and exposes the outcome as a cold flow of
 * ApiResult<Boolean>. Each collection sends one request and emits true on success. Responded
 * errors and transport errors are thrown, not emitted, and reach the caller only through
 * asApiResult. The work runs on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.ChangeUsername
import com.talrotia.app.utrade.shared.api.gateway.trade.ChangeUsernameRequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PostUpdateUsernameUseCase @Inject constructor() {
    /**
     * Unlike the password change, sessionId is non-nullable here.
     */
    operator fun invoke(sessionId: String, newUsername: String, isUseCnDomain: Boolean): Flow<ApiResult<Boolean>> = flow {
        when (val result = ChangeUsername(isUseCnDomain).sendRequest(ChangeUsernameRequestParameter(sessionId, newUsername))) {
            is GatewayApi.Result.RespondedError -> {
                // A case-insensitive match on this one code maps to SessionExpiredException. A
                // null errorCode does not match, so it falls through.
                if (result.errorCode.equals("RTN00003", true)) {
                    throw GatewayException.SessionExpiredException
                } else {
                    if (result.errorCode.isNullOrEmpty() && result.errorMessage.isNullOrEmpty()) throw result.toDefaultException()
                    // If only a message is present, the null code is replaced with empty text so
                    // the message still reaches the caller.
                    throw GatewayException.CustomGatewayException(result.errorCode ?: "", result.errorMessage)
                }
            }
            is GatewayApi.Result.Error -> throw result.toDefaultException()
            is GatewayApi.Result.Success -> {
                emit(true)
            }
        }
    }.asApiResult().flowOn(Dispatchers.IO)
}
