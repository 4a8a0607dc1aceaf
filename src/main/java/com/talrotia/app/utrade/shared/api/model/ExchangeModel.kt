/*
 * Holds one exchange's code, names and order flags as serializable data; every field defaults to
 * null, so absent keys still decode.
 */
package com.talrotia.app.utrade.shared.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ExchangeModel(
    val defaultName: String? = null,
    val disallowOrderInput: String? = null,
    val disallowOrderUpdate: String? = null,
    val enName: String? = null,
    val exchangeCode: String? = null,
    val scName: String? = null,
    val tcName: String? = null
)
