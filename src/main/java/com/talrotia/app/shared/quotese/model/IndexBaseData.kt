/*
 * Serializable value for one index: position and code as strings, plus three name strings.
 */
package com.talrotia.app.shared.quotese.model

import kotlinx.serialization.Serializable

@Serializable
data class IndexBaseData(
    val position: String,
    val code: String,
    val tcName: String,
    val scName: String,
    val engName: String,
)
