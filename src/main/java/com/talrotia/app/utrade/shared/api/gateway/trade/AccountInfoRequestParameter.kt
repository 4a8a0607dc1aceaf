package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

/**
 * Account Info
 *
 * This API serves as an inquiry tool for account info. The only parameter required to call this API is sessionId.
 *
 * @property sessionId Session ID
 * @constructor Create Account info request parameter
 */
data class AccountInfoRequestParameter(
    var sessionId: String?,
) : GatewayRequestParameter(isRequireEncryption = true) {
    /**
     * Entries are positional. A null sessionId stays in the list as a null entry rather than being
     * removed.
     */
    override val requestArguments: List<String?>
        get() = listOf(
            sessionId,
        )
}
