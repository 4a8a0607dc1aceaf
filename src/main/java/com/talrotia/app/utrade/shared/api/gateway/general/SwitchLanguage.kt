/*
 * Defines the language switch endpoint the same way as session renewal: the domain flag picks the
 * trade domain, and the URL is rebuilt from the current build variant on each read.
 */
package com.talrotia.app.utrade.shared.api.gateway.general

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.BasicGatewayResponseData
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

class SwitchLanguage(private val isUseCnDomain: Boolean = false) : GatewayApi<SwitchLanguageRequestParameter, BasicGatewayResponseData>() {

    override val baseUrl: String get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "SwitchLanguage"
    override val responseJsonDeserializer: DeserializationStrategy<BasicGatewayResponseData> get() = _responseJsonDeserializer

    companion object {

        /**
         * Created once in the companion and shared by all instances, so new SwitchLanguage objects
         * reuse one decoder.
         */
        private val _responseJsonDeserializer: DeserializationStrategy<BasicGatewayResponseData> = DecodeAllNestedStringElementsSerializer(BasicGatewayResponseData.serializer())

    }

}
