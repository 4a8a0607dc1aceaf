/*
 * Serializable category of EtfTagAsset entries, carrying an integer index and the three
 * EtfClickable names.
 */
package com.talrotia.app.shared.quotese.model

import kotlinx.serialization.Serializable

@Serializable
data class EtfTagCategory(
    val categoryIndex: Int,
    override val tcName: String,
    override val scName: String,
    override val engName: String,
    val assets: List<EtfTagAsset>,
) : EtfClickable
