/*
 * Serializable response body whose four nullable error and return fields default to null, so
 * missing JSON keys decode without failing.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.Serializable

@Serializable
data class Check2FAResetPasswordResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null
) : GatewayResponseData()
