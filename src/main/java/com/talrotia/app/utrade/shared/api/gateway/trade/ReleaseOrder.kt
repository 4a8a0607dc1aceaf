/*
 * Points the gateway client at the ReleaseOrder endpoint on the trade domain picked by
 * isUseCnDomain, and decodes replies with one shared wrapped ReleaseOrderResponseData serializer.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

/**
 * As a data class, two instances with the same isUseCnDomain are equal. The deserializer and URL
 * sit outside the constructor and play no part in equality.
 */
data class ReleaseOrder(
    private val isUseCnDomain: Boolean = false
) : GatewayApi<ReleaseOrderRequestParameter, ReleaseOrderResponseData>() {
    override val responseJsonDeserializer: DeserializationStrategy<ReleaseOrderResponseData> = _responseJsonDeserializer
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "ReleaseOrder"

    companion object {
        private val _responseJsonDeserializer: DeserializationStrategy<ReleaseOrderResponseData> =
            DecodeAllNestedStringElementsSerializer(ReleaseOrderResponseData.serializer())
    }
}
