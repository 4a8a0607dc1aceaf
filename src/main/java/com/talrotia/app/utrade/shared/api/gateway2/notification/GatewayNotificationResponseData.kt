/*
 * Deserialized notification list response that overrides resultCode from Gateway2ResponseData,
 * keeps totalCount as a string, and reads the items from the JSON key result, each defaulting to
 * null.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification

import com.talrotia.app.utrade.shared.api.gateway2.Gateway2ResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GatewayNotificationResponseData(
    override val resultCode: String? = null,
    val totalCount: String? = null,
    @SerialName("result")
    val dataList: List<GatewayNotificationData>? = null,
) : Gateway2ResponseData()
