/*
 * Cancels an order, identified by reference number and stock code, through the gateway. The
 * gateway's cancel response data is the flow's single value on success. Missing inputs end the
 * flow before any request is made. Gateway failures are thrown rather than emitted and pass into
 * asApiResult. flowOn runs the request and the wrapping on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.CancelOrder
import com.talrotia.app.utrade.shared.api.gateway.trade.CancelOrderRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.trade.CancelOrderResponseData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RequestTradeCancelOrderUseCase @Inject constructor() {
    operator fun invoke(isUseCnDomain: Boolean, sessionId: String?, referenceNumber: String?, stockCode: StockCode?): Flow<ApiResult<CancelOrderResponseData>> = flow {
        // A null or empty reference number, or a null stock code, makes the block return without
        // emitting, so no cancel request is sent.
        if (referenceNumber.isNullOrEmpty() || stockCode == null) return@flow

        // The check above guarantees stockCode is non-null here, and it is sent in its server
        // request format.
        when (val result = CancelOrder(isUseCnDomain).sendRequest( CancelOrderRequestParameter(
            sessionId, referenceNumber, stockCode.stringInServerRequestFormat))) {
            is GatewayApi.Result.RespondedError -> {
                if (result.errorCode.equals("RTN00003", true)) {
                    throw GatewayException.SessionExpiredException
                } else {
                    // A responded error with neither code nor message falls back to the result's
                    // default exception.
                    if (result.errorCode.isNullOrEmpty() && result.errorMessage.isNullOrEmpty()) throw result.toDefaultException()
                    throw GatewayException.CustomGatewayException(result.errorCode ?: "", result.errorMessage)
                }
            }
            is GatewayApi.Result.Error -> throw result.toDefaultException()
            is GatewayApi.Result.Success -> {
                // The response data is emitted as received.
                emit(result.data)
            }
        }
    }.asApiResult().flowOn(Dispatchers.IO)
}
