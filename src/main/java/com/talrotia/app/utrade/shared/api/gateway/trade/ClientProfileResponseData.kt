/*
 * Decodes a gateway response that holds the shared error and return fields plus the client's email
 * notification setting.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON keys that are absent decode without error.
 */
@Serializable
data class ClientProfileResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    @SerialName("emailNotificationEnabled")
    val emailNotificationState: String? = null,
) : GatewayResponseData()
