/*
 * Carries a session id and lists of stock and exchange codes as positional gateway request
 * arguments.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class TradeStockInfoRequestParameter(
    val sessionId: String?,
    val codes: List<String>,
    val exchangeCodes: List<String>
) : GatewayRequestParameter(true) {
    /**
     * Arguments keep this order, and each list is sent as one comma-joined value, so codes [A, B]
     * become "A,B".
     */
    override val requestArguments: List<String?>
        get() = listOf(
            sessionId,
            codes.joinToString(","),
            exchangeCodes.joinToString(",")
        )
}
