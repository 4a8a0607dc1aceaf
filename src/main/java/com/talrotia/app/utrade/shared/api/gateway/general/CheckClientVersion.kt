/*
 * Defines the client version check as a singleton gateway API that decodes replies into the basic
 * gateway response.
 */
package com.talrotia.app.utrade.shared.api.gateway.general

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.BasicGatewayResponseData
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

object CheckClientVersion: GatewayApi<CheckClientVersionRequestParameter, BasicGatewayResponseData>() {

    /**
     * A getter, so the URL follows whichever build variant is current at each read; the endpoint
     * name is appended straight onto the domain.
     */
    override val baseUrl: String get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain() + "CheckClientVersion"
    override val responseJsonDeserializer: DeserializationStrategy<BasicGatewayResponseData> =
        DecodeAllNestedStringElementsSerializer(BasicGatewayResponseData.serializer())

}
