/*
 * Defines the gateway call that updates a client profile, typed to
 * UpdateClientProfileRequestParameter and UpdateClientProfileResponseData. Its URL is the trade
 * API domain of the current build variant followed by the method name.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

class UpdateClientProfile(private val isUseCnDomain: Boolean = false) :
    GatewayApi<UpdateClientProfileRequestParameter, UpdateClientProfileResponseData>() {

    companion object {
        /**
         * Held in the companion object so that every instance reuses this single deserializer.
         */
        private val _responseJsonDeserializer = DecodeAllNestedStringElementsSerializer(
            UpdateClientProfileResponseData.serializer()
        )
    }

    override val responseJsonDeserializer: DeserializationStrategy<UpdateClientProfileResponseData> =
        _responseJsonDeserializer

    override val baseUrl: String
        get() {
            // The URL is computed on each read, so it follows the build variant that is current at
            // call time; isUseCnDomain chooses which trade domain is used.
            return UtradeSharedModuleBuildVariant.current.getTradeApiDomain(
                isUseCnDomain
            ) + "UpdateClientProfile"
        }
}
