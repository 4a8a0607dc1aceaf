package com.talrotia.app.utrade.shared.api.gateway.edda

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class EddaRegistrationHistoryRequestParameter(
    var sessionId: String,
) : GatewayRequestParameter(requireSession = true) {

    /**
     * Session ID followed by two empty strings. The list is positional, so keep this count and
     * order.
     */
    override fun getRequestArguments(): List<String?> {
        return listOf(
            sessionId,
            "",
            ""
        )
    }
}
