/*
 * Sends a modification request to the gateway for an existing order, identified by refNumber, and
 * exposes the outcome as a cold Flow of ApiResult. The work runs inside flow, so no request is
 * sent until the flow is collected, and each collection sends a new request. A successful gateway
 * reply emits its OrderResultStruct, while every failure branch throws an exception that then
 * passes through asApiResult. flowOn(Dispatchers.IO) moves the request off the collector's thread.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.ModifyOrder
import com.talrotia.app.utrade.shared.api.gateway.trade.ModifyOrderRequestParameter
import com.talrotia.app.utrade.shared.api.model.OrderResultStruct
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.text.equals

/**
 * Modify trade order.
 */
class PostTradeModifyOrderUseCase @Inject constructor(
) {

    operator fun invoke(sessionId: String,
                        refNumber: String,
                        stockCode: String,
                        price: String,
                        quantity: String,
                        isUseCnDomain: Boolean
    ): Flow<ApiResult<OrderResultStruct>> = 
        flow {

            val request = ModifyOrder(isUseCnDomain)
            val requestParameter = ModifyOrderRequestParameter(
                sessionId,
                refNumber,
                stockCode,
                price,
                quantity,
            )
            when (val result = request.sendRequest(requestParameter)) {
                is GatewayApi.Result.Success -> emit(result.data)
                is GatewayApi.Result.RespondedError -> {
                    // This check comes before the empty test, so this code always maps to
                    // SessionExpiredException; a null errorCode compares as false here.
                    if (result.errorCode.equals("RTN00003", true)) {
                        throw GatewayException.SessionExpiredException
                    } else {
                        if (result.errorCode.isNullOrEmpty() && result.errorMessage.isNullOrEmpty()) {
                            throw result.toDefaultException()
                        }
                        // This is reached only when a code or a message is present: a null code
                        // with the message "Bad price" becomes CustomGatewayException("", "Bad
                        // price").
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
