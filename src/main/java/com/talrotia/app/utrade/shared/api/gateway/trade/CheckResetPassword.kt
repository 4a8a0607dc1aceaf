/*
 * Gateway call that checks whether a password reset is allowed; its endpoint comes from the
 * current build variant's trade domain, and replies are decoded through a nested-string wrapper
 * around the generated response serializer.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

/**
 * Checks whether this user can reset password.
 *  - Parameter Array:
 *      - parameter_array[0] - loginToken
 *      - parameter_array[1] - lang
 *      - parameter_array[2] - email
 *      - parameter_array[3] - idCode
 */
class CheckResetPassword(private val isUseCnDomain: Boolean = false) : GatewayApi<CheckResetPasswordRequestParameter, CheckResetPasswordResponseData>() {

    /**
     * Recomputed on each access, so it follows the current build variant and the constructor's
     * domain flag; the endpoint name is appended directly to the returned domain.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "CheckResetPwd"

    override val responseJsonDeserializer: DeserializationStrategy<CheckResetPasswordResponseData>
        get() = _responseJsonDeserializer

    companion object {
        /**
         * Created once per class and reused by every instance rather than built per call.
         */
        private val _responseJsonDeserializer = DecodeAllNestedStringElementsSerializer(CheckResetPasswordResponseData.serializer())
    }

}
