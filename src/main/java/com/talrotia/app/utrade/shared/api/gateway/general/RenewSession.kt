/*
 * Defines the session renewal endpoint as a gateway API; instances differ only in the domain flag
 * handed to the trade domain lookup, and the URL is rebuilt on every read.
 */
package com.talrotia.app.utrade.shared.api.gateway.general

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.BasicGatewayResponseData
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

class RenewSession(private val isUseCnDomain: Boolean = false) : GatewayApi<RenewSessionRequestParameter, BasicGatewayResponseData>() {

    override val baseUrl: String get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "RenewSession"
    override val responseJsonDeserializer: DeserializationStrategy<BasicGatewayResponseData> get() = _responseJsonDeserializer

    companion object {

        /**
         * Built once and shared by all instances, so creating a new RenewSession per call does not
         * rebuild the decoder.
         */
        private val _responseJsonDeserializer: DeserializationStrategy<BasicGatewayResponseData> = DecodeAllNestedStringElementsSerializer(BasicGatewayResponseData.serializer())

    }

}
