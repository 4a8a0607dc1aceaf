/*
 * Extends GatewayResponseData with a reference number, supplying its four error and return fields
 * as nullable constructor properties.
 */
package com.talrotia.app.utrade.shared.api.model

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.Serializable

/**
 * Null defaults let any missing key decode.
 */
@Serializable
data class OrderResultStruct(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    val refNum: String? = null // Reference Number
) : GatewayResponseData()
