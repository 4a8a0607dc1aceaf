/*
 * Serializable autocomplete result item whose fields each default to null when absent.
 */
package com.talrotia.app.utrade.shared.api.auto

import kotlinx.serialization.Serializable

@Serializable
data class AutoCompleteDataEntry(
    val code: String? = null,
    val namech: String? = null,
    val nameen: String? = null,
    val market: String? = null,
)
