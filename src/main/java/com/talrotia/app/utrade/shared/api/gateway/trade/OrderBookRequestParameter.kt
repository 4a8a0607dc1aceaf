/*
 * Builds the order book request arguments: sessionId first, then three empty slots, then
 * exchangeCode fifth. A null sessionId stays in the list as a null entry.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class OrderBookRequestParameter(
    val sessionId: String?,
    val exchangeCode: String,
) : GatewayRequestParameter(true) {
    override val requestArguments: List<String?>
        get() = listOf(
        sessionId,
        "",
        "",
        "",
        exchangeCode,
    )
}
