/*
 * Holds a session id and language and hands them to the gateway as arguments, session id first.
 */
package com.talrotia.app.utrade.shared.api.gateway.general

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class SwitchLanguageRequestParameter(
    var sessionId: String,
    val lang: String
) : GatewayRequestParameter(true) {
    override val requestArguments: List<String>
        get() {
            return listOf(sessionId, lang)
        }
}
