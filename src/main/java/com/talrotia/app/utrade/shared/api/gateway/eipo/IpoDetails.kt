/*
 * Defines the IPO Details gateway call. It pairs IpoDetailsRequestParameter with
 * IpoDetailsResponseData, builds its URL from the current build variant's trade domain, and hands
 * the base class a shared response deserializer.
 */
package com.talrotia.app.utrade.shared.api.gateway.eipo

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

/**
 * IPO Details
 */
class IpoDetails(
    private val isUseCnDomain: Boolean = false
) : GatewayApi<IpoDetailsRequestParameter, IpoDetailsResponseData>() {

    companion object {
        /**
         * Created once in the companion and reused by every instance through
         * responseJsonDeserializer.
         */
        private val _responseJsonDeserializer: DeserializationStrategy<IpoDetailsResponseData> =
            DecodeAllNestedStringElementsSerializer(IpoDetailsResponseData.serializer())
    }

    /**
     * Evaluated on each read, so it follows the variant current at call time; "IPODetails" is
     * appended with no separator.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "IPODetails"

    override val responseJsonDeserializer: DeserializationStrategy<IpoDetailsResponseData> = _responseJsonDeserializer
}
