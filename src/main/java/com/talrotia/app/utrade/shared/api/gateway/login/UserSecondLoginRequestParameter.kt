/*
 * Supplies UserSecondLogin with the session id and request id, each of which may be null.
 */
package com.talrotia.app.utrade.shared.api.gateway.login

import com.talrotia.app.shared.codec.urlencoder.urlEncode
import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class UserSecondLoginRequestParameter(
        val sessionId: String?,
        val requestId: String?
) : GatewayRequestParameter(true) {
    /**
     * Each non-null value is URL-encoded. A null stays null in its position, so the list always
     * has two entries.
     */
    override val requestArguments: List<String?>
        get() = listOf(
                sessionId?.urlEncode(),
                requestId?.urlEncode()
        )
}
