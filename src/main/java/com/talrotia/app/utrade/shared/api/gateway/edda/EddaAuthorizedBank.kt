/*
 * Binds the EddaAuthorizedBank endpoint to its request and response types for the gateway base,
 * supplying a URL and a response decoder.
 */
package com.talrotia.app.utrade.shared.api.gateway.edda

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.model.edda.EddaAuthorizedBankStruct

import kotlinx.serialization.DeserializationStrategy

class EddaAuthorizedBank(private val isUseCnDomain: Boolean = false) : GatewayApi<EddaAuthorizedBankRequestParameter, EddaAuthorizedBankStruct>() {
    /**
     * Computed on every read, not cached, with no separator added.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "EddaAuthorizedBank"

    /**
     * Points at the companion's decoder, so all instances share one wrapped serializer rather than
     * building one each.
     */
    override val responseJsonDeserializer: DeserializationStrategy<EddaAuthorizedBankStruct> = _responseJsonDeserializer

    companion object {
        private val _responseJsonDeserializer: DeserializationStrategy<EddaAuthorizedBankStruct> =
            DecodeAllNestedStringElementsSerializer(EddaAuthorizedBankStruct.serializer())
    }

}
