package com.talrotia.app.utrade.shared.api.gateway.edda

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class EddaCashInRequestParameter(
    var sessionId: String,
    val currency: String,
    val amount: String,
    val payeeBankAcc: String,
) : GatewayRequestParameter(isLoginStored = true) {
    /**
     * There are eight positional slots. Blanks hold the unused positions, so dropping or
     * reordering one shifts currency, amount and payeeBankAcc.
     */
    override fun getRequestArguments(): List<String> =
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
