/*
 * Serializable EtfClickable whose three names all have defaults, so input lacking them still
 * decodes.
 */
package com.talrotia.app.shared.quotese.model

import kotlinx.serialization.Serializable

@Serializable
data class ETfStaticAssetData(
    override val tcName: String = "",
    override val scName: String = "",
    override val engName: String = "",
) : EtfClickable
