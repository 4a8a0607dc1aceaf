/*
 * Defines the gateway call for IPO applications under the trade API domain and decodes replies
 * into IpoApplicationResponseData.
 */
package com.talrotia.app.utrade.shared.api.gateway.eipo

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi

import kotlinx.serialization.DeserializationStrategy

class IpoApplication(private val isUseCnDomain: Boolean = false) : GatewayApi<IpoApplicationRequestParameter, IpoApplicationResponseData>() {
    companion object {
        /**
         * Shared by all instances, it wraps IpoApplicationResponseData's generated serializer.
         */
        private val _responseJsonDeserializer: DeserializationStrategy<IpoApplicationResponseData> = DecodeAllNestedStringElementsSerializer(
            tSerializer = IpoApplicationResponseData.serializer()
        )
    }

    /**
     * Evaluated on every access, so it uses the build variant current at call time, with
     * isUseCnDomain passed through to choose the domain.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "IPOApplications"

    override val responseJsonDeserializer: DeserializationStrategy<IpoApplicationResponseData> = _responseJsonDeserializer
}
