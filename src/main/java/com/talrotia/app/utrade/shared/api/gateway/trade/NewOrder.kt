/*
 * Describes the gateway call that places a new order. It takes NewOrderRequestParameter, targets
 * the trade domain plus "NewOrder", and decodes OrderResultStruct through
 * DecodeAllNestedStringElementsSerializer.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.model.OrderResultStruct
import kotlinx.serialization.DeserializationStrategy

class NewOrder(
    private val isUseCnDomain: Boolean = false,
) : GatewayApi<NewOrderRequestParameter, OrderResultStruct>() {
    /**
     * The companion is initialized before any instance exists, so the property below can read it
     * even though it appears later.
     */
    companion object {
        /** Shared deserializer instance reused by every request. */
        private val _responseJsonDeserializer: DeserializationStrategy<OrderResultStruct> =
            DecodeAllNestedStringElementsSerializer(OrderResultStruct.serializer())
    }

    override val responseJsonDeserializer: DeserializationStrategy<OrderResultStruct> = _responseJsonDeserializer

    /**
     * Recomputed on each access from the current build variant and isUseCnDomain.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "NewOrder"
}
