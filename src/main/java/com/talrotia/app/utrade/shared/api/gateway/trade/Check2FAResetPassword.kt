/*
 * Defines the gateway call for the two-factor check during password reset, typed by its request
 * parameter and response data classes.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

class Check2FAResetPassword(private val isUseCnDomain: Boolean = false) :
    GatewayApi<Check2FAResetPasswordRequestParameter, Check2FAResetPasswordResponseData>() {
    /**
     * Recomputed on each read, so the domain follows whichever build variant is current at call
     * time; isUseCnDomain is passed through to choose the trade domain.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "Check2FResetPwd"

    override val responseJsonDeserializer: DeserializationStrategy<Check2FAResetPasswordResponseData>
        get() = _responseJsonDeserializer

    companion object {
        /**
         * Built once in the companion and shared by every instance, wrapping the generated
         * serializer of the response data.
         */
        private val _responseJsonDeserializer = DecodeAllNestedStringElementsSerializer(
            Check2FAResetPasswordResponseData.serializer()
        )
    }
}
