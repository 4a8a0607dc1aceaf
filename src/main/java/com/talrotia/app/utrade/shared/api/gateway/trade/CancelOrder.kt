/*
 * Defines the order-cancel gateway call, pairing CancelOrderRequestParameter with
 * CancelOrderResponseData under GatewayApi. Its URL is the current build variant's trade domain,
 * chosen by isUseCnDomain, plus the endpoint name. Replies are decoded by a companion-held wrapper
 * around the generated serializer.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi

/**
 * This interface must be used to cancel outstanding orders, the only required parameters are "sessionId", "referenceNumber"(refNum) and "stockCode".
 */
class CancelOrder(private val isUseCnDomain: Boolean = false) : GatewayApi<CancelOrderRequestParameter, CancelOrderResponseData>() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "CancelOrder"

    /**
     * Every instance shares the one companion wrapper, so it is created once per class rather than
     * once per request.
     */
    override val responseJsonDeserializer: DeserializationStrategy<CancelOrderResponseData> =
        Companion._responseJsonDeserializer

    companion object {
        @OptIn(ExperimentalSerializationApi::class)
        private val _responseJsonDeserializer: DeserializationStrategy<CancelOrderResponseData> = DecodeAllNestedStringElementsSerializer(CancelOrderResponseData.serializer())
    }
}
