/*
 * Carries an IPO subscription's session, IPO id, quantity and margin ratio as the gateway's
 * positional argument list.
 */
package com.talrotia.app.utrade.shared.api.gateway.eipo

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

internal data class SubscribeIPORequestParameter(
    val sessionId: String?,
    val ipoId: String?,
    val quantity: String?,
    val marginRatio: String?,
) : GatewayRequestParameter(true) {
    // Positional arguments; unused slots are sent empty
    override val requestArguments
        get() = listOf(
        sessionId,
        "",
        "",
        ipoId,
        quantity,
        "",
        "",
        marginRatio,
        "",
        "",
        "",
        "",
        "",
    )
}
