package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

/**
 * Arguments: sessionId, two empty placeholders, requestDate, exchangeCode
 * @property sessionId String?
 * @property requestDate String?
 * @property exchangeCode String?
 */
data class TradeHistoryRequestParameter(
    val sessionId: String?,
    val requestDate: String?,
    val exchangeCode: String?
) : GatewayRequestParameter(isRequireEncryption = true) {
    /**
     * Arguments are positional. The two empty strings fill slots two and three, so dropping them
     * would shift requestDate and exchangeCode.
     */
    override val requestArguments: List<String?>
        get() {
            return listOf(
                sessionId,
                "",
                "",
                requestDate,
                exchangeCode
            )
        }
}
