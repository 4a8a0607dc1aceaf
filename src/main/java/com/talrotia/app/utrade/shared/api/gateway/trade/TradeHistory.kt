/*
 * Defines the TradeHistory gateway call, which sends TradeHistoryRequestParameter and decodes
 * TradeHistoryResponseData. The domain is chosen per build variant and by isUseCnDomain, and a
 * single wrapped serializer is shared by all instances.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

/**
 * @property isUseCnDomain Boolean = false
 */
class TradeHistory(
    private val isUseCnDomain: Boolean = false
) : GatewayApi<TradeHistoryRequestParameter, TradeHistoryResponseData>() {

    /**
     * Evaluated on each access. The domain string is used as returned, with "TradeHistory"
     * concatenated straight onto it.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "TradeHistory"

    companion object {
        /**
         * Lives in the companion, so it is built once rather than per TradeHistory object.
         */
        private val _responseJsonDeserializer =
            DecodeAllNestedStringElementsSerializer(TradeHistoryResponseData.serializer())
    }

    override val responseJsonDeserializer: DeserializationStrategy<TradeHistoryResponseData>
        get() = _responseJsonDeserializer

}
