package com.talrotia.app.utrade.shared.api.gateway.eipo

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

/**
 * Request parameter
 * @property sessionId The current user logged in session id
 */
data class IpoApplicationRequestParameter(
    var sessionId: String
) : GatewayRequestParameter(isRequireEncryption = true) {

    /**
     * Arguments are positional: the session id, then a second slot that is always sent as an empty
     * string.
     */
    override val requestArguments: List<String?>
        get() = listOf(
            sessionId,
            "",
        )
}
