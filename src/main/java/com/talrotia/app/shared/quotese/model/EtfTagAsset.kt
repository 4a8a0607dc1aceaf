/*
 * Serializable tag with the three EtfClickable names and a list of related code strings.
 */
package com.talrotia.app.shared.quotese.model

import kotlinx.serialization.Serializable

@Serializable
data class EtfTagAsset(
    override val tcName: String,
    override val scName: String,
    override val engName: String,
    val relatedCodes: List<String>,
) : EtfClickable
