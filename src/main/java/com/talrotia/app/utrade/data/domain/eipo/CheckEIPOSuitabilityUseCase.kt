/*
 * Asks the gateway whether a session may take part in a given IPO and emits the answer as a
 * Boolean wrapped in ApiResult. The request is sent inside a cold flow on the IO dispatcher, so it
 * runs once for each collection. A success yields true only for a "Y" result in any letter case. A
 * responded error becomes a session-expired exception, a custom exception carrying the gateway's
 * code and message, or a default exception. Every failure is thrown before the flow reaches
 * asApiResult.
 */
package com.talrotia.app.utrade.data.domain.eipo

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi.Result
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.eipo.IpoSuitability
import com.talrotia.app.utrade.shared.api.gateway.eipo.IpoSuitabilityRequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckEIPOSuitabilityUseCase @Inject constructor() {

    operator fun invoke(sessionId: String, isUseCnDomain: Boolean, ipoId: String): Flow<ApiResult<Boolean>> {
        return flow {
            val response = IpoSuitability(
                isUseCnDomain = isUseCnDomain
            ).sendRequest(
                requestData = IpoSuitabilityRequestParameter(
                    sessionId = sessionId,
                    ipoId = ipoId
                )
            )

            when (response) {
                is Result.Success -> {
                    // A null result or any other value, such as "N", gives false.
                    val isSuitable = response.data.ipoSuitabilityResult?.equals("Y", true) == true
                    emit(isSuitable)
                }
                is Result.RespondedError -> {
                    when {
                        // This code counts as an expired session whatever message comes with it.
                        response.errorCode.equals("RTN00003", true) -> {
                            throw GatewayException.SessionExpiredException
                        }
                        // Raised when at least one of code and message is present; a missing code
                        // is passed as an empty string.
                        !(response.errorCode.isNullOrEmpty() && response.errorMessage.isNullOrEmpty()) -> {
                            throw GatewayException.CustomGatewayException(
                                errorCode = response.errorCode.orEmpty(),
                                errorMessage = response.errorMessage
                            )
                        }
                        else -> {
                            // Reached only when both code and message are null or empty.
                            throw response.toDefaultException()
                        }
                    }
                }
                is Result.Error -> throw response.toDefaultException()
            }
        }.asApiResult().flowOn(Dispatchers.IO)
    }

}
