/*
 * Builds the order details request as two positional arguments, sessionId then referenceNumber,
 * passing either one through as null when it is absent.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class OrderDetailsRequestParameter(
    val sessionId: String?,
    val referenceNumber: String?,
) : GatewayRequestParameter(true) {
    override val requestArguments: List<String?>
        get() = listOf(
        sessionId,
        referenceNumber,
    )
}
