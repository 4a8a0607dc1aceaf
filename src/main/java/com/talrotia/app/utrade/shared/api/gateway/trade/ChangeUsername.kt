/*
 * Describes the ChangeUsername gateway call, which pairs the username-change request parameters
 * with its response type, builds the endpoint URL and decodes responses through a shared wrapped
 * deserializer.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

internal class ChangeUsername(
    private val isUseCnDomain: Boolean = false
) : GatewayApi<ChangeUsernameRequestParameter, ChangeUsernameResponseData>() {
    /**
     * Recomputed on each access, so it follows whichever build variant is current; isUseCnDomain
     * is passed to pick the trade domain.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "ChangeUsername"

    override val responseJsonDeserializer: DeserializationStrategy<ChangeUsernameResponseData> = _responseJsonDeserializer

    companion object {
        /**
         * Kept in the companion, so one wrapper around the generated serializer is built once and
         * shared by every instance.
         */
        private val _responseJsonDeserializer: DeserializationStrategy<ChangeUsernameResponseData> =
            DecodeAllNestedStringElementsSerializer(ChangeUsernameResponseData.serializer())
    }
}
