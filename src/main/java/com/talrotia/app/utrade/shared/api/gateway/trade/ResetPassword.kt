/*
 * Defines the password reset gateway call by pairing its request parameters with its response
 * type. The URL is the trade API domain, picked with the CN-domain flag, followed by ResetPwd.
 * Replies are decoded by the response serializer wrapped in
 * DecodeAllNestedStringElementsSerializer.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

class ResetPassword(private val isUseCnDomain: Boolean = false) : GatewayApi<ResetPasswordRequestParameter, ResetPasswordResponseData>() {
    /**
     * A getter, so the domain is read from whichever build variant is current each time the URL is
     * needed.
     */
    override val baseUrl
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "ResetPwd"

    /**
     * Every instance points at the one companion copy, so the wrapper is built once rather than
     * per call.
     */
    override val responseJsonDeserializer: DeserializationStrategy<ResetPasswordResponseData> =
        _responseJsonDeserializer

    companion object {
        // Shared by all instances
        private val _responseJsonDeserializer: DeserializationStrategy<ResetPasswordResponseData> =
            DecodeAllNestedStringElementsSerializer(ResetPasswordResponseData.serializer())
    }
}
