/*
 * Defines the UserSecondLogin gateway call, which takes a UserSecondLoginRequestParameter. It
 * decodes into the same UserLoginResponseStruct as UserLogin, and the constructor flag only picks
 * the trade API domain.
 */
package com.talrotia.app.utrade.shared.api.gateway.login

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.model.UserLoginResponseStruct
import kotlinx.serialization.DeserializationStrategy

class UserSecondLogin(private val isUseCnDomain: Boolean = false) :
        GatewayApi<UserSecondLoginRequestParameter, UserLoginResponseStruct>() {
    /**
     * Recomputed on each read from the build variant current at that moment. The concatenation
     * adds no separator before the endpoint name.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current
                .getTradeApiDomain(isUseCnDomain) + "UserSecondLogin"

    override val responseJsonDeserializer: DeserializationStrategy<UserLoginResponseStruct> = _responseJsonDeserializer

    companion object {
        /**
         * Built once in the companion and shared by every instance. It wraps the
         * UserLoginResponseStruct serializer in the same way as UserLogin.
         */
        private val _responseJsonDeserializer: DeserializationStrategy<UserLoginResponseStruct> =
                DecodeAllNestedStringElementsSerializer(
                        UserLoginResponseStruct.serializer())
    }
}
