/*
 * Fetches the details of one order-book order from the gateway as a one-shot flow of ApiResult,
 * running the request on Dispatchers.IO. Gateway failures are thrown as exceptions, and
 * asApiResult turns them into results.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.OrderDetails
import com.talrotia.app.utrade.shared.api.gateway.trade.OrderDetailsRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.trade.OrderDetailsResponseData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTradeOrderBookOrderDetailsUseCase @Inject constructor() {
    operator fun invoke(
        isUseCnDomain: Boolean,
        sessionId: String?,
        referenceNumber: String?,
    ): Flow<ApiResult<OrderDetailsResponseData>> {
        return flow {
            // A null or empty reference number ends the flow without a request and without
            // emitting any data.
            if (referenceNumber.isNullOrEmpty()) return@flow
            when (
                val result = OrderDetails(isUseCnDomain = isUseCnDomain)
                    .sendRequest(
                        requestData = OrderDetailsRequestParameter(
                            sessionId = sessionId,
                            referenceNumber = referenceNumber,
                        )
                    )
            ) {
                is GatewayApi.Result.RespondedError -> {
                    // The check ignores case, so "rtn00003" also counts as an expired session. It
                    // runs before the other error checks.
                    if (result.errorCode.equals("RTN00003", true))
                        throw GatewayException.SessionExpiredException
                    // The default exception is used only when both the code and the message are
                    // missing. Otherwise a custom exception carries them, with a null code
                    // replaced by an empty string.
                    if (result.errorCode.isNullOrEmpty() && result.errorMessage.isNullOrEmpty())
                        throw result.toDefaultException()
                    throw GatewayException.CustomGatewayException(
                        errorCode = result.errorCode ?: "",
                        errorMessage = result.errorMessage
                    )
                }

                is GatewayApi.Result.Error -> throw result.toDefaultException()

                is GatewayApi.Result.Success -> emit(result.data)
            }
        }.asApiResult().flowOn(Dispatchers.IO)
    }
}
