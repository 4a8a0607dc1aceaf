/*
 * Defines the VersionAdapt gateway call, whose URL is the current build variant's trade API domain
 * plus "VersionAdapt" and whose response is decoded into VersionAdaptResponseData through a
 * wrapping deserializer.
 */
package com.talrotia.app.utrade.shared.api.gateway.general

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

/**
 * Defines the request to the trade API domain + "VersionAdapt".
 *
 * @param isUseCnDomain Whether to use the C(hina) trade API domain.
 * @see VersionAdaptResponseData
 */
class VersionAdapt(
    private val isUseCnDomain: Boolean = false
) : GatewayApi<VersionAdaptRequestParameter, VersionAdaptResponseData>() {

    companion object {

        /**
         * Built once in the companion object, so every VersionAdapt instance reuses this same
         * deserializer.
         */
        private val _responseJsonDeserializer: DeserializationStrategy<VersionAdaptResponseData> =
            DecodeAllNestedStringElementsSerializer(
                VersionAdaptResponseData.serializer()
            )
    }

    /**
     * Evaluated on each access, so the domain follows whatever build variant is current at call
     * time.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "VersionAdapt"

    override val responseJsonDeserializer: DeserializationStrategy<VersionAdaptResponseData> =
        _responseJsonDeserializer
}
