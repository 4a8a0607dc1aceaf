/*
 * Sealed set of gateway login error kinds, each a singleton carrying a fixed numeric string code,
 * so `when` checks are exhaustive.
 */
package com.talrotia.app.utrade.util.login

sealed class GatewayLoginErrorCode(val code: String) {
    data object CheckClientVersionErrorCode : GatewayLoginErrorCode("10000")
    data object VersionAdaptErrorCode : GatewayLoginErrorCode("10001")
    data object UserLoginErrorCode : GatewayLoginErrorCode("10002")
    data object UserSecondLoginErrorCode : GatewayLoginErrorCode("10003")
}
