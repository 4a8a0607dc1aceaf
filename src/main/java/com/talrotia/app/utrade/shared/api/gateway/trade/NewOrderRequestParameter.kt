/*
 * Holds new-order inputs as preformatted strings and flattens them into the gateway request's
 * positional argument list.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class NewOrderRequestParameter(
    val sessionId: String,
    val orderSide: String,
    val stockCode: String,
    val orderType: String,
    val price: String,
    val quantity: String,
    val goodTilDate: String,
    val exchangeCode: String,
    val conditionType: String,
    val triggerPrice: String,
    val stopPrice: String,
) : GatewayRequestParameter(true) {
    /**
     * Position matters: empty strings fill slots 8, 13 and 14, so exchangeCode lands ninth and
     * stopPrice twelfth in the 14-entry list.
     */
    override val requestArguments: List<String>
        get() = listOf(
        sessionId, orderSide, stockCode, orderType, price, quantity,
        goodTilDate, "", exchangeCode, conditionType, triggerPrice, stopPrice, "", ""
    )
}
