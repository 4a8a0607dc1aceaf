/*
 * Describes the gateway call that modifies an order. It takes ModifyOrderRequestParameter, targets
 * the trade domain plus "ModifyOrder", and decodes OrderResultStruct through
 * DecodeAllNestedStringElementsSerializer.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.model.OrderResultStruct
import kotlinx.serialization.DeserializationStrategy

class ModifyOrder(
    private val isUseCnDomain: Boolean = false,
) : GatewayApi<ModifyOrderRequestParameter, OrderResultStruct>() {
    /**
     * Points at the companion instance, so all ModifyOrder objects share one deserializer.
     */
    override val responseJsonDeserializer: DeserializationStrategy<OrderResultStruct> = _responseJsonDeserializer

    /**
     * Recomputed on each access, passing isUseCnDomain to the current build variant.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "ModifyOrder"

    companion object {
        /** Shared deserializer instance reused by every request. */
        private val _responseJsonDeserializer: DeserializationStrategy<OrderResultStruct> =
            DecodeAllNestedStringElementsSerializer(OrderResultStruct.serializer())
    }
}
