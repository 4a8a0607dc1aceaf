/*
 * Models the VersionAdapt reply: overridden base error and return fields plus an optional login
 * token, each null when absent from the JSON.
 */
package com.talrotia.app.utrade.shared.api.gateway.general

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.Serializable

@Serializable
data class VersionAdaptResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    val loginToken: String? = null
) : GatewayResponseData()
