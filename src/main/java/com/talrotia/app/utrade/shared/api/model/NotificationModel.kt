/*
 * Carries a notification payload that kotlinx.serialization maps from short JSON keys.
 */
package com.talrotia.app.utrade.shared.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let payloads lacking any key still decode.
 */
@Serializable
data class NotificationModel(
    @SerialName("Q")
    val q: String? = null,
    @SerialName("PF")
    val pf: String? = null,
    @SerialName("X")
    val x: String? = null,
    @SerialName("FF")
    val ff: String? = null
)
