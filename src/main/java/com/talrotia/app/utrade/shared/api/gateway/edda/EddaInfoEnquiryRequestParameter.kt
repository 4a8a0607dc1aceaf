/*
 * Sends the session id as the only argument; the list is rebuilt each time it is read.
 */
package com.talrotia.app.utrade.shared.api.gateway.edda

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class EddaInfoEnquiryRequestParameter(
    var sessionId: String
) : GatewayRequestParameter(isRequireEncryption = true) {
    override val requestArguments: List<String>
        get() =
        listOf(sessionId)
}
