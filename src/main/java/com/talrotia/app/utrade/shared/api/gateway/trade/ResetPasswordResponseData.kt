package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.Serializable

/**
 * Response of the reset password request.
 * @property errorCode
 * @property errorMessage
 * @property returnCode
 * @property returnMessage
 */
@Serializable
data class ResetPasswordResponseData(
    override val errorCode : String? = null,
    override val errorMessage : String? = null,
    override val returnCode : String? = null,
    override val returnMessage : String? = null,
) : GatewayResponseData()
