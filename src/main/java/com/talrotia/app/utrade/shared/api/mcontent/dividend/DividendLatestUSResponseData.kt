/*
 * Decodes one page of dividend entries; JSON keys pageno and noofpage fill page and total as
 * strings, and all three fields are required.
 */
package com.talrotia.app.utrade.shared.api.mcontent.dividend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DividendLatestUSResponseData(
    val content: List<DividendLatestUSEntry>,
    @SerialName("pageno") val page: String,
    @SerialName("noofpage") val total: String
): DividendLatestResponseDataBase<DividendLatestUSEntry>()
