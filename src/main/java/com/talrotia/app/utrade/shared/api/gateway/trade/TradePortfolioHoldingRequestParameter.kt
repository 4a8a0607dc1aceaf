package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

/**
 * Arguments: sessionId, code, exchangeCode
 * @property sessionId String?
 * @property code String?
 * @property exchangeCode String?
 */
data class TradePortfolioHoldingRequestParameter(
    val sessionId: String?,
    val code: String?,
    val exchangeCode: String?
) : GatewayRequestParameter(isRequireEncryption = true) {
    /**
     * Arguments are positional: sessionId, code, exchangeCode. Null values stay in the list rather
     * than being dropped.
     */
    override val requestArguments: List<String?>
        get() {
            return listOf(
                sessionId,
                code,
                exchangeCode
            )
        }
}
