/*
 * Holds the reset-password check inputs and exposes them as the gateway's positional argument
 * list.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class CheckResetPasswordRequestParameter(
    val loginToken: String?,
    val lang: String?,
    val email: String?,
    val idCode: String?
) : GatewayRequestParameter(true) {
    /**
     * List order fixes each value's position, and null entries keep their place.
     */
    override val requestArguments: List<String?>
        get() = listOf(loginToken, lang, email, idCode)
}
