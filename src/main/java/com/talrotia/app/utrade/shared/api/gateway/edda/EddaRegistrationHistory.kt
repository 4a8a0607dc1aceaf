/*
 * Defines the gateway call that fetches EDDA registration history. The URL is built from the
 * current build variant's trade API domain, and responses are decoded into
 * EddaRegistrationHistoryStruct.
 */
package com.talrotia.app.utrade.shared.api.gateway.edda

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.model.edda.EddaRegistrationHistoryStruct

import kotlinx.serialization.DeserializationStrategy

/**
 * The EDDA registration history.
 */
class EddaRegistrationHistory(private val isUseCnDomain: Boolean = false) : GatewayApi<EddaRegistrationHistoryRequestParameter, EddaRegistrationHistoryStruct>() {
    companion object {
        /**
         * Kept in the companion so every instance reuses one wrapper around the struct's generated
         * serializer.
         */
        private val _responseJsonDeserializer: DeserializationStrategy<EddaRegistrationHistoryStruct> = DecodeAllNestedStringElementsSerializer(
            tSerializer = EddaRegistrationHistoryStruct.serializer()
        )
    }

    /**
     * This is a getter, so the domain is looked up from the variant that is current at each read.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "EddaRegistrationHistory"

    override val responseJsonDeserializer: DeserializationStrategy<EddaRegistrationHistoryStruct> = _responseJsonDeserializer
}
