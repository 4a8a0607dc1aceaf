/*
 * Serializable US autocomplete entry whose fields are all nullable and default to null, so JSON
 * with missing keys still decodes.
 */
package com.talrotia.app.utrade.shared.api.auto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class USAutoCompleteDataEntry(
    @SerialName(value = "mscode")
    val msCode: String? = null,
    val code: String? = null,
    val namech: String? = null,
    val nameen: String? = null,
    val market: String? = null,
    val exchange: String? = null
)
