package com.talrotia.app.utrade.shared.api.gateway.eipo

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

/**
 * Request parameter
 * @property sessionId The current user logged in session id
 */
data class IpoEnquiryRequestParameter(
    val sessionId: String?
) : GatewayRequestParameter(isRequireEncryption = true) {

    /**
     * Positional: the session id, then the fixed value "Y".
     */
    override val requestArguments: List<String?>
        get() = listOf(
            sessionId,
            "Y"
        )
}
