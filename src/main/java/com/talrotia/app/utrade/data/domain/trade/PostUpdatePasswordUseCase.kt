/*
 * Sends one password-change request through the gateway when the returned flow is collected, and
 * again on each later collection. A success emits true. Every gateway failure is thrown, so
 * callers see it only through asApiResult. flowOn puts both the request and that wrapping on
 * Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.ChangePassword
import com.talrotia.app.utrade.shared.api.gateway.trade.ChangePasswordRequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PostUpdatePasswordUseCase @Inject constructor() {
    /**
     * sessionId may be null and is passed on unchanged in the request parameter.
     */
    operator fun invoke(sessionId: String?, oldPassword: String, newPassword: String, isUseCnDomain: Boolean): Flow<ApiResult<Boolean>> = flow {
        when (val result = ChangePassword(isUseCnDomain).sendRequest(ChangePasswordRequestParameter(sessionId, oldPassword, newPassword))) {
            is GatewayApi.Result.RespondedError -> {
                // The code is matched ignoring case, and a null code never matches. Only this code
                // becomes SessionExpiredException; any other responded error falls through to the
                // checks below.
                if (result.errorCode.equals("RTN00003", true)) {
                    throw GatewayException.SessionExpiredException
                } else {
                    // With neither a code nor a message there is nothing specific to report, so
                    // the result's default exception is thrown instead.
                    if (result.errorCode.isNullOrEmpty() && result.errorMessage.isNullOrEmpty()) throw result.toDefaultException()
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
