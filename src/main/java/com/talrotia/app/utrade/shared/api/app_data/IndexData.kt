/*
 * Serializable index record. Every field defaults to null, so input that lacks any of these fields
 * still decodes.
 */
package com.talrotia.app.utrade.shared.api.app_data

import kotlinx.serialization.Serializable

@Serializable
data class IndexData(
    val name: String? = null,
    val longName: String? = null,
    val hasDetail: Int? = null,
    val code: String? = null,
    val header: String? = null,
    val realtime: Int? = null
)
