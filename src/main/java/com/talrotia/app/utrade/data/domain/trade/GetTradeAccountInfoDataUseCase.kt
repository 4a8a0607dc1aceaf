/*
 * Sends an account-info request to the gateway for one session and exposes the outcome as a Flow
 * of ApiResult, with the work run on the IO dispatcher. A success emits the response data once.
 * Every error outcome is thrown as an exception inside the flow, and asApiResult is applied to
 * that flow.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.AccountInfo
import com.talrotia.app.utrade.shared.api.gateway.trade.AccountInfoRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.trade.AccountInfoResponseData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTradeAccountInfoDataUseCase @Inject constructor() {
    /**
     * The flow is cold, so no request is sent until it is collected, and each collection sends a
     * new one.
     */
    operator fun invoke(
        sessionId: String,
        isUseCnDomain: Boolean,
    ): Flow<ApiResult<AccountInfoResponseData>> = flow {
        val accountInfo = AccountInfo(isUseCnDomain = isUseCnDomain)
        val parameter = AccountInfoRequestParameter(sessionId = sessionId)

        when (val result = accountInfo.sendRequest(parameter)) {
            is GatewayApi.Result.Success -> emit(result.data)
            is GatewayApi.Result.RespondedError -> {
                // This code is checked first, so it maps to SessionExpiredException even when a
                // message is present; a null code does not match.
                if (result.errorCode.equals("RTN00003", ignoreCase = true)) {
                    throw GatewayException.SessionExpiredException
                }
                // Without any error code or message, fall back to the default exception
                if (result.errorCode.isNullOrEmpty() && result.errorMessage.isNullOrEmpty()) {
                    throw result.toDefaultException()
                }
                // Reached when at least one of code or message is present; a missing code becomes
                // an empty string.
                throw GatewayException.CustomGatewayException(result.errorCode ?: "", result.errorMessage)
            }
            is GatewayApi.Result.Error -> throw result.toDefaultException()
        }
    }.asApiResult().flowOn(Dispatchers.IO)
}
