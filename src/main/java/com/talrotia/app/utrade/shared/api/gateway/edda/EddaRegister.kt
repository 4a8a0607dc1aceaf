/*
 * Binds the EddaRegister endpoint to its request and response types for the gateway base,
 * supplying a URL and a response decoder.
 */
package com.talrotia.app.utrade.shared.api.gateway.edda

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.model.edda.EddaRegisterStruct

import kotlinx.serialization.DeserializationStrategy

class EddaRegister(private val isUseCnDomain: Boolean = false) : GatewayApi<EddaRegisterRequestParameter, EddaRegisterStruct>() {
    /**
     * Recomputed on every read, with no separator added.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "EddaRegister"

    /**
     * Shares the companion's single decoder, built once from the response struct's generated
     * serializer, across all instances.
     */
    override val responseJsonDeserializer: DeserializationStrategy<EddaRegisterStruct> = _responseJsonDeserializer

    companion object {
        private val _responseJsonDeserializer: DeserializationStrategy<EddaRegisterStruct> =
            DecodeAllNestedStringElementsSerializer(EddaRegisterStruct.serializer())
    }

}
