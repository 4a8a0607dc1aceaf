/*
 * Lays out the cash-in arguments by position: session id, blank, currency, amount, two blanks,
 * payee account, blank.
 */
package com.talrotia.app.utrade.shared.api.gateway.edda

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class EddaCashInRequestParameter(
    var sessionId: String,
    val currency: String,
    val amount: String,
    val payeeBankAcc: String,
) : GatewayRequestParameter(isRequireEncryption = true) {
    /**
     * Blanks hold their slots so later values keep their positions.
     */
    override val requestArguments: List<String>
        get() =
        listOf(
            sessionId,
            "",
            currency,
            amount,
            "",
            "",
            payeeBankAcc,
            "",
        )
}
