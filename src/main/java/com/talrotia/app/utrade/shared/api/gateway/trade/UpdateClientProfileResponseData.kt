/*
 * Serializable profile-update response carrying only the shared error and return fields; each
 * field defaults to null, so a missing JSON key still decodes.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.Serializable

@Serializable
data class UpdateClientProfileResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null
) : GatewayResponseData()
