/*
 * Models client identity fields for kotlinx.serialization; every field defaults to null, so keys
 * missing from the input decode without error.
 */
package com.talrotia.app.utrade.shared.api.model.edda

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EddaClientInfo(
    val clientAccCode: String? = null,
    val idCode: String? = null,
    val idType: String? = null,
    val mobile: String? = null,
    @SerialName("big5Name")
    val tcName: String? = null,
    @SerialName("gbName")
    val scName: String? = null,
    @SerialName("engName")
    val enName: String? = null,
    val name: String? = null,
)
