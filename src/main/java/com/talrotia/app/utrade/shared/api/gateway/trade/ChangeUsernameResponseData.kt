/*
 * Holds the error and return codes and messages of a username-change reply; each defaults to null,
 * so JSON missing any of these keys still deserializes.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.Serializable

@Serializable
data class ChangeUsernameResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
) : GatewayResponseData()
