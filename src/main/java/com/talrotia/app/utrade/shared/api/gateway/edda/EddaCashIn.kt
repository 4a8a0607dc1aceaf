/*
 * Binds the EddaCashIn endpoint to its request and response types for the gateway base, supplying
 * a URL and a response decoder.
 */
package com.talrotia.app.utrade.shared.api.gateway.edda

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.model.edda.EddaCashInStruct

import kotlinx.serialization.DeserializationStrategy

class EddaCashIn(private val isUseCnDomain: Boolean = false) : GatewayApi<EddaCashInRequestParameter, EddaCashInStruct>() {
    /**
     * Recomputed on each access from the current build variant.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "EddaCashIn"

    override val responseJsonDeserializer: DeserializationStrategy<EddaCashInStruct> = _responseJsonDeserializer

    companion object {
        /**
         * Built once when the companion loads, wrapping the generated serializer of the response
         * struct.
         */
        private val _responseJsonDeserializer: DeserializationStrategy<EddaCashInStruct> =
            DecodeAllNestedStringElementsSerializer(EddaCashInStruct.serializer())
    }

}
