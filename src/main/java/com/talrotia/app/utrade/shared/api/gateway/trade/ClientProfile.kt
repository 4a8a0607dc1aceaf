/*
 * Gateway endpoint for fetching a client profile. Its URL comes from the current build variant's
 * trade domain, and its response decoder wraps the generated ClientProfileResponseData serializer
 * in DecodeAllNestedStringElementsSerializer.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

class ClientProfile(
    private val isUseCnDomain: Boolean = false,
) : GatewayApi<ClientProfileRequestParameter, ClientProfileResponseData>() {

    /**
     * Recomputed on each read, so it reflects the current build variant and isUseCnDomain;
     * "ClientProfile" is appended with no separator added.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "ClientProfile"

    override val responseJsonDeserializer: DeserializationStrategy<ClientProfileResponseData> =
        _responseJsonDeserializer

    companion object {
        /**
         * Kept in the companion so every ClientProfile instance shares one deserializer.
         */
        private val _responseJsonDeserializer: DeserializationStrategy<ClientProfileResponseData> =
            DecodeAllNestedStringElementsSerializer(ClientProfileResponseData.serializer())
    }

}
