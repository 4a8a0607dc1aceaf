package com.talrotia.app.utrade.shared.api.gateway

import kotlinx.serialization.Serializable

/**
 * A simple gateway response containing only [errorCode], [errorMessage],
 * [returnCode] and [returnMessage] fields.
 */
@Serializable
open class BasicGatewayResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
): GatewayResponseData()
