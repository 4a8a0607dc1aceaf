/*
 * Arguments for the suitability check, flagged so the request requires encryption.
 */
package com.talrotia.app.utrade.shared.api.gateway.eipo

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class IpoSuitabilityRequestParameter(
    val sessionId: String?,
    val ipoId: String?,
) : GatewayRequestParameter(isRequireEncryption = true) {

    /**
     * Positional order: session, IPO id, then two empty strings.
     */
    override val requestArguments: List<String?>
        get() = listOf(this.sessionId, this.ipoId, "", "")
}
