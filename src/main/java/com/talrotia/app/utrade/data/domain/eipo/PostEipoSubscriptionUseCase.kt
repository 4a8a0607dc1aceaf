/*
 * Submits an IPO subscription through the gateway and reports the result as a flow of
 * ApiResult<Unit>. Gateway errors follow the same mapping as the details request: RTN00003 means
 * the session expired, and other codes become custom or default exceptions. Here they are thrown
 * inside a plain flow, and asApiResult wraps the outcome. The body emits no loading value itself.
 */
package com.talrotia.app.utrade.data.domain.eipo

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.eipo.SubscribeIPO
import com.talrotia.app.utrade.shared.api.gateway.eipo.SubscribeIPORequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PostEipoSubscriptionUseCase @Inject constructor() {
    /**
     * Every argument is passed to the request unchanged, nulls included, and none is checked here.
     */
    operator fun invoke(
        sessionId: String?,
        isUseCnDomain: Boolean,
        ipoId: String?,
        quantity: String?,
        marginRatio: String?,
    ): Flow<ApiResult<Unit>> = flow {
        val result = SubscribeIPO(isUseCnDomain).sendRequest(
            SubscribeIPORequestParameter(
                sessionId,
                ipoId,
                quantity,
                marginRatio,
            ),
        )
        // Each failure branch throws rather than emits, so the flow ends with an exception for
        // asApiResult to handle. Success emits exactly one Unit.
        when (result) {
            is GatewayApi.Result.RespondedError -> when {
                result.errorCode.equals(
                    "RTN00003",
                    ignoreCase = true,
                ) -> throw GatewayException.SessionExpiredException

                else -> when {
                    // The default exception is used only when both the code and the message are
                    // blank. Otherwise the code, or an empty string, goes into a custom exception.
                    result.errorCode.isNullOrEmpty() && result.errorMessage.isNullOrEmpty() ->
                        throw result.toDefaultException()

                    else ->
                        throw GatewayException.CustomGatewayException(
                            errorCode = result.errorCode.orEmpty(),
                            errorMessage = result.errorMessage,
                        )
                }
            }

            is GatewayApi.Result.Error -> throw result.toDefaultException()
            is GatewayApi.Result.Success -> emit(Unit)
        }
    }.asApiResult().flowOn(Dispatchers.IO)
}
