/*
 * Carries the session id as the single positional argument of a session renewal request.
 */
package com.talrotia.app.utrade.shared.api.gateway.general

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class RenewSessionRequestParameter(
    var sessionId: String
) : GatewayRequestParameter(true) {

    override val requestArguments: List<String> get() = listOf(sessionId)

}
