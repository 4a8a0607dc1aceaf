/*
 * Holds the cancel-order reply: GatewayResponseData's four status fields plus the order reference,
 * read from the JSON key refNum. Every field defaults to null, so absent keys still decode.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    @SerialName("refNum") val referenceNumber: String? = null,
) : GatewayResponseData()
