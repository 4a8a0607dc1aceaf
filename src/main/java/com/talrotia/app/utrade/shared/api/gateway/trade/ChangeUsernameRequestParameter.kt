/*
 * Request parameters sent with the ChangeUsername gateway call.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class ChangeUsernameRequestParameter(
    val sessionId: String?,
    val newUsername: String?
) : GatewayRequestParameter(true) {

    /**
     * Yields sessionId then newUsername, rebuilt on each access; null values stay in the list as
     * entries.
     */
    override val requestArguments
        get() = listOf(
        sessionId,
        newUsername
    )
}
