/*
 * Serializable value holding one issuer's name as three separate string fields.
 */
package com.talrotia.app.shared.quotese.model

import kotlinx.serialization.Serializable

@Serializable
data class GlobalIssuerData(
    val tcName: String,
    val scName: String,
    val enName: String,
)
