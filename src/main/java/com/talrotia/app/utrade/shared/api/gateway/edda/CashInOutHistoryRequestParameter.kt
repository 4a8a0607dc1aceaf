/*
 * Supplies the four positional arguments for the history call: the session id, two blanks and a
 * fixed "Y".
 */
package com.talrotia.app.utrade.shared.api.gateway.edda

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class CashInOutHistoryRequestParameter(
    var sessionId: String
) : GatewayRequestParameter(isRequireEncryption = true) {
    override val requestArguments: List<String>
        get() =
        listOf(sessionId, "", "", "Y")
}
