/*
 * Points the gateway client at the OrderBook endpoint on the trade domain picked by isUseCnDomain,
 * and decodes replies with one shared wrapped serializer.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

class OrderBook(
    private val isUseCnDomain: Boolean = false
) : GatewayApi<OrderBookRequestParameter, OrderBookResponseData>() {
    override val responseJsonDeserializer: DeserializationStrategy<OrderBookResponseData> = _responseJsonDeserializer
    /**
     * Recomputed on each read rather than stored, so it reflects whichever build variant is
     * current when the request is made.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "OrderBook"

    companion object {
        private val _responseJsonDeserializer: DeserializationStrategy<OrderBookResponseData> =
            DecodeAllNestedStringElementsSerializer(OrderBookResponseData.serializer())
    }
}
