package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

/**
 * Cancel Order
 *
 * This interface must be used to cancel outstanding orders, the only required parameters are "sessionId", "referenceNumber"(refNum) and "stockCode".
 *
 * @property sessionId Session ID
 * @property referenceNumber Reference number of order to be cancelled.
 * @property stockCode Stock Code
 * @constructor Create Cancel order request parameter
 */
data class CancelOrderRequestParameter(
    var sessionId: String?,
    var referenceNumber: String?,
    var stockCode: String?,
) : GatewayRequestParameter(isRequireEncryption = true) {
    /**
     * Positional order is sessionId, referenceNumber, stockCode. Null values stay as entries, so
     * the list always holds exactly three elements.
     */
    override val requestArguments: List<String?>
        get() = listOf(
            sessionId,
            referenceNumber,
            stockCode,
        )
}
