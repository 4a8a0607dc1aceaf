/*
 * Defines the gateway call that submits an IPO subscription. It pairs the positional request
 * parameter with the subscription response type and targets the SubscribeIPO path on the trade API
 * domain.
 */
package com.talrotia.app.utrade.shared.api.gateway.eipo

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

internal class SubscribeIPO(private val isUseCnDomain: Boolean = false) :
    GatewayApi<SubscribeIPORequestParameter, SubscribeIPOResponseData>() {
    /**
     * A getter, so the domain is re-read from the current build variant and the isUseCnDomain flag
     * on every access.
     */
    override val baseUrl get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "SubscribeIPO"

    override val responseJsonDeserializer: DeserializationStrategy<SubscribeIPOResponseData> =
        _responseJsonDeserializer

    companion object {
        /**
         * Created once in the companion and shared by every instance instead of being rebuilt per
         * call.
         */
        private val _responseJsonDeserializer: DeserializationStrategy<SubscribeIPOResponseData> =
            DecodeAllNestedStringElementsSerializer(SubscribeIPOResponseData.serializer())
    }
}
