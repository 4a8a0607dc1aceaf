/*
 * Points the gateway client at the OrderDetails endpoint on the trade domain picked by
 * isUseCnDomain, with responses decoded by a wrapped OrderDetailsResponseData serializer.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

class OrderDetails(
    private val isUseCnDomain: Boolean = false
) : GatewayApi<OrderDetailsRequestParameter, OrderDetailsResponseData>() {
    /**
     * Every instance shares the companion's deserializer. The companion is initialised when the
     * class loads, so this reference is never read before it is set.
     */
    override val responseJsonDeserializer: DeserializationStrategy<OrderDetailsResponseData> = _responseJsonDeserializer
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "OrderDetails"

    companion object {

        private val _responseJsonDeserializer: DeserializationStrategy<OrderDetailsResponseData> =
            DecodeAllNestedStringElementsSerializer(OrderDetailsResponseData.serializer())
    }
}
