/*
 * Sends only the session id as the single argument, recomputed from the mutable field on each
 * read.
 */
package com.talrotia.app.utrade.shared.api.gateway.edda

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class EddaAuthorizedBankRequestParameter(
    var sessionId: String
) : GatewayRequestParameter(isRequireEncryption = true) {
    override val requestArguments: List<String>
        get() =
        listOf(sessionId)
}
