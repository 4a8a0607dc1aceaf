package com.talrotia.app.utrade.shared.api.gateway.eipo

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

/**
 * Request parameter
 * @property sessionId The current user logged in session id
 * @property ipoId The IPO Id
 */
data class IpoDetailsRequestParameter(
    val sessionId: String?,
    val ipoId: String?
) : GatewayRequestParameter(isRequireEncryption = true) {

    /**
     * Positional order is session id, then IPO id; either may be null and is passed through as a
     * null entry.
     */
    override val requestArguments: List<String?>
        get() = listOf(
            sessionId,
            ipoId
        )
}
