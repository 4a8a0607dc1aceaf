/*
 * Holds the five values for a ModifyOrder request as strings.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class ModifyOrderRequestParameter(
    val sessionId: String,
    val refNumber: String,
    val stockCode: String,
    val price: String,
    val quantity: String,
) : GatewayRequestParameter(true) {

    /**
     * The getter builds a fresh list in a fixed order. Price and quantity are not formatted here,
     * so callers must supply the final strings.
     */
    override val requestArguments: List<String>
        get() = listOf(
            sessionId,
            refNumber,
            stockCode,
            price,
            quantity,
        )
}
