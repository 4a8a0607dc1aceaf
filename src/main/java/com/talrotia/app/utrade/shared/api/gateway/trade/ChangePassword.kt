/*
 * Defines the change-password gateway call. The URL is the trade API domain from the current build
 * variant, chosen by isUseCnDomain, with ChangePassword appended. Responses decode into
 * ChangePasswordResponseData through a shared wrapping deserializer.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

class ChangePassword(private val isUseCnDomain: Boolean = false): GatewayApi<ChangePasswordRequestParameter, ChangePasswordResponseData>() {
    /**
     * Recomputed on each read, so a change to UtradeSharedModuleBuildVariant.current applies to
     * the next call.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain)}ChangePassword"

    // region decode json
    override val responseJsonDeserializer: DeserializationStrategy<ChangePasswordResponseData> = _responseJsonDeserializer
    private companion object {
        /**
         * Built once and shared by every ChangePassword instance.
         */
        private val _responseJsonDeserializer: DeserializationStrategy<ChangePasswordResponseData> = DecodeAllNestedStringElementsSerializer(
            ChangePasswordResponseData.serializer()
        )
    }
    // endregion
}
