/*
 * Defines the UserLogin gateway call, which takes a UserLoginRequestParameter and yields a
 * UserLoginResponseStruct. The constructor flag only chooses which trade API domain the URL is
 * built on.
 */
package com.talrotia.app.utrade.shared.api.gateway.login

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.model.UserLoginResponseStruct
import kotlinx.serialization.DeserializationStrategy

class UserLogin(private val isUseCnDomain: Boolean = false) :
        GatewayApi<UserLoginRequestParameter, UserLoginResponseStruct>() {
    /**
     * Recomputed on each read from the build variant current at that moment. The concatenation
     * adds no separator before the endpoint name.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current
                .getTradeApiDomain(isUseCnDomain) + "UserLogin"

    override val responseJsonDeserializer: DeserializationStrategy<UserLoginResponseStruct> = _responseJsonDeserializer

    companion object {
        /**
         * Built once in the companion and shared by every UserLogin instance. It wraps the
         * generated UserLoginResponseStruct serializer.
         */
        private val _responseJsonDeserializer: DeserializationStrategy<UserLoginResponseStruct> =
                DecodeAllNestedStringElementsSerializer(
                        UserLoginResponseStruct.serializer())
    }
}
