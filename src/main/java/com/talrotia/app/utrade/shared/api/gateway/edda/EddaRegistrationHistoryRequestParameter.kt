/*
 * Builds the encrypted history request. Only the session ID carries data, followed by two empty
 * positional slots.
 */
package com.talrotia.app.utrade.shared.api.gateway.edda

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class EddaRegistrationHistoryRequestParameter(
    var sessionId: String,
) : GatewayRequestParameter(isRequireEncryption = true) {

    override val requestArguments: List<String?>
        get() {
            return listOf(
                sessionId,
                "",
                ""
            )
        }
}
