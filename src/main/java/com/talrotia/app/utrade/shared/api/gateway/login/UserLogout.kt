/*
 * Defines the UserLogout gateway call, which takes a UserLogoutRequestParameter and yields
 * BasicGatewayResponseData. The constructor flag only chooses which trade API domain the URL is
 * built on.
 */
package com.talrotia.app.utrade.shared.api.gateway.login

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.BasicGatewayResponseData
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

class UserLogout(private val isUseCnDomain: Boolean = false) :
        GatewayApi<UserLogoutRequestParameter, BasicGatewayResponseData>() {
    /**
     * Recomputed on each read from the build variant current at that moment. The concatenation
     * adds no separator before the endpoint name.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current
                .getTradeApiDomain(isUseCnDomain) + "UserLogout"

    override val responseJsonDeserializer: DeserializationStrategy<BasicGatewayResponseData> = _responseJsonDeserializer

    companion object {
        /**
         * Built once in the companion and shared by every UserLogout instance. It wraps the
         * generated BasicGatewayResponseData serializer.
         */
        private val _responseJsonDeserializer: DeserializationStrategy<BasicGatewayResponseData> =
                DecodeAllNestedStringElementsSerializer(
                        BasicGatewayResponseData.serializer())
    }
}
