/*
 * Holds one decoded list entry: a code and three names, read from JSON keys that differ from the
 * property names.
 */
package com.talrotia.app.utrade.shared.api.mcontent.hot_stock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PopularityListHkEntry(
    val code: String?,
    @SerialName("nametc") val nameTc: String?,
    @SerialName("namesc") val nameSc: String?,
    @SerialName("nameeng") val nameEng: String?,
)
