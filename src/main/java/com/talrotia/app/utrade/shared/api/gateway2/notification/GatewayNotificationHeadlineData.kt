/*
 * Serializable notification headline whose fields all default to null when absent; message is read
 * from the JSON key msg.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GatewayNotificationHeadlineData(
    val title: String? = null,
    val refId: String? = null,
    @SerialName("msg")
    val message: String? = null,
    val lang: String? = null,
)
