/*
 * Serializable release-order reply that carries only the error and return codes and messages, each
 * null when absent from the JSON.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.Serializable

@Serializable
data class ReleaseOrderResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
) : GatewayResponseData()
