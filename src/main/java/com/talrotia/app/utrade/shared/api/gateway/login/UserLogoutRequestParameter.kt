/*
 * Supplies UserLogout with a single argument, the session id.
 */
package com.talrotia.app.utrade.shared.api.gateway.login

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class UserLogoutRequestParameter(var sessionId: String) :
    GatewayRequestParameter(true) {
    /**
     * Reads sessionId on each call, so reassigning it changes the argument sent.
     */
    override val requestArguments: List<String>
        get() = listOf(sessionId)
}
