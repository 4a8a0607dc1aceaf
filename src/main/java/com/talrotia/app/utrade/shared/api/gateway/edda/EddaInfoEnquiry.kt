/*
 * Binds the EddaInfoEnquiry endpoint to its request and response types for the gateway base,
 * supplying a URL and a response decoder.
 */
package com.talrotia.app.utrade.shared.api.gateway.edda

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.model.edda.EddaInfoEnquiryStruct

import kotlinx.serialization.DeserializationStrategy

class EddaInfoEnquiry(private val isUseCnDomain: Boolean = false) : GatewayApi<EddaInfoEnquiryRequestParameter, EddaInfoEnquiryStruct>() {
    /**
     * The flag is passed straight to getTradeApiDomain. The value is recomputed on each read, and
     * the name is appended with no separator.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "EddaInfoEnquiry"

    override val responseJsonDeserializer: DeserializationStrategy<EddaInfoEnquiryStruct> = _responseJsonDeserializer

    companion object {
        private val _responseJsonDeserializer: DeserializationStrategy<EddaInfoEnquiryStruct> =
            DecodeAllNestedStringElementsSerializer(EddaInfoEnquiryStruct.serializer())
    }

}
