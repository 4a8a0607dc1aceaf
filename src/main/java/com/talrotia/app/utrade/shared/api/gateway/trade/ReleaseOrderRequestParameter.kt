/*
 * Holds the session id and reference number for releasing an order, passed to the gateway in that
 * order as arguments that require encryption.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class ReleaseOrderRequestParameter(
    var sessionId: String?,
    var referenceNumber: String?
) : GatewayRequestParameter(isRequireEncryption = true) {
    override val requestArguments: List<String?>
        get() = listOf(sessionId, referenceNumber)
}
