/*
 * Gateway call for an IPO suitability check. Its endpoint is the build variant's trade domain with
 * IPOSuitability appended. Replies are decoded through a shared wrapping deserializer.
 */
package com.talrotia.app.utrade.shared.api.gateway.eipo

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

class IpoSuitability(
    private val isUseCnDomain: Boolean = false
) : GatewayApi<IpoSuitabilityRequestParameter, IpoSuitabilityResponseData>() {

    /**
     * Evaluated on every read; isUseCnDomain selects which trade domain is used.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(this.isUseCnDomain) + "IPOSuitability"

    override val responseJsonDeserializer: DeserializationStrategy<IpoSuitabilityResponseData> =
        _responseJsonDeserializer

    companion object {
        /**
         * Created once for the class and shared by every instance; wraps the generated serializer
         * in DecodeAllNestedStringElementsSerializer.
         */
        private val _responseJsonDeserializer: DeserializationStrategy<IpoSuitabilityResponseData> =
            DecodeAllNestedStringElementsSerializer(IpoSuitabilityResponseData.serializer())
    }
}
