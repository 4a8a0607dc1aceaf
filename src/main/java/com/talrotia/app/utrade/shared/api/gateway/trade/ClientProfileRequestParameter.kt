/*
 * Request parameters for ClientProfile, sending the session ID as the only argument.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class ClientProfileRequestParameter(
        var sessionId: String?
    ) : GatewayRequestParameter(
    true,
) {

    /**
     * Rebuilt on each read, so reassigning sessionId takes effect; a null gives a one-element
     * list.
     */
    override val requestArguments
        get() = listOf(sessionId)

}
