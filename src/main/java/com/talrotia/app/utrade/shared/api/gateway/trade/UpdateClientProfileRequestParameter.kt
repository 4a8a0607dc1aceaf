/*
 * Turns a session id and an on/off flag into positional gateway request arguments.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class UpdateClientProfileRequestParameter(
    var sessionId: String?,
    var isEnabled: Boolean
) : GatewayRequestParameter(true) {
    /**
     * The flag follows the session id as "Y" or "N". Because both properties are var, later
     * changes appear on the next read.
     */
    override val requestArguments: List<String?>
        get() = listOf(
            sessionId,
            if (isEnabled) "Y" else "N"
        )
}
