/*
 * Defines the portfolio holding gateway call, which sends TradePortfolioHoldingRequestParameter
 * and decodes TradePortfolioHoldingResponseData. The endpoint path is "PortfolioHolding", not the
 * class name, and responses go through one shared DecodeAllNestedStringElementsSerializer.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

/**
 * @param isUseCnDomain Boolean = false
 */
class TradePortfolioHolding(
    private val isUseCnDomain: Boolean = false
) : GatewayApi<TradePortfolioHoldingRequestParameter, TradePortfolioHoldingResponseData>() {

    /**
     * Rebuilt on every read from the current build variant's trade domain, which isUseCnDomain
     * selects, with "PortfolioHolding" concatenated directly.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "PortfolioHolding"

    /**
     * Returns the companion's instance, so no new serializer is allocated per access.
     */
    override val responseJsonDeserializer: DeserializationStrategy<TradePortfolioHoldingResponseData>
        get() = _responseJsonDeserializer

    companion object {
        private val _responseJsonDeserializer =
            DecodeAllNestedStringElementsSerializer(TradePortfolioHoldingResponseData.serializer())
    }

}
