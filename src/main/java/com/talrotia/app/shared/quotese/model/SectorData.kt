/*
 * Serializable sector record holding a code, three name variants and a list of related codes.
 */
package com.talrotia.app.shared.quotese.model

import kotlinx.serialization.Serializable

@Serializable
data class SectorData(
    val code: String,
    val engName: String,
    val tcName: String,
    val scName: String,
    val relatedCodes: List<String>
)
