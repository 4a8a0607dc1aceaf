/*
 * Places a new order through the gateway and turns the reply into a cold Flow of ApiResult
 * carrying an OrderResultStruct. invoke only builds the flow. Collecting it creates a NewOrder
 * request for the chosen domain, packs the eleven string arguments into NewOrderRequestParameter,
 * and sends the request on Dispatchers.IO because of flowOn. Success emits the reply data, and
 * every error branch throws an exception for asApiResult to receive.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.NewOrder
import com.talrotia.app.utrade.shared.api.gateway.trade.NewOrderRequestParameter
import com.talrotia.app.utrade.shared.api.model.OrderResultStruct
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.text.equals

/**
 * Submit an order.
 */
class PostTradeNewOrderUseCase @Inject constructor(
) {

    operator fun invoke(sessionId: String,
                        orderSide: String,
                        stockCode: String,
                        orderType: String,
                        price: String,
                        quantity: String,
                        goodTilDate: String,
                        exchangeCode: String,
                        conditionType: String,
                        triggerPrice: String,
                        stopPrice: String,
                        isUseCnDomain: Boolean
    ): Flow<ApiResult<OrderResultStruct>> = 
        flow {

            val request = NewOrder(isUseCnDomain)
            // Arguments are passed by position, so their order here must match the parameter order
            // of NewOrderRequestParameter; because all of them are strings, swapping triggerPrice
            // and stopPrice, for example, would still compile.
            val requestParameter = NewOrderRequestParameter(
                sessionId,
                orderSide,
                stockCode,
                orderType,
                price,
                quantity,
                goodTilDate,
                exchangeCode,
                conditionType,
                triggerPrice,
                stopPrice,
            )
            when (val result = request.sendRequest(requestParameter)) {
                is GatewayApi.Result.Success -> emit(result.data)
                is GatewayApi.Result.RespondedError -> {
                    if (result.errorCode.equals("RTN00003", true)) {
                        throw GatewayException.SessionExpiredException
                    } else {
                        // When both the code and the message are null or empty there is nothing to
                        // report, so the gateway's default exception is thrown instead of an empty
                        // CustomGatewayException.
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
