/*
 * Decoded page of HK dividend entries, where the page number and page count stay strings read from
 * JSON keys pageno and noofpage.
 */
package com.talrotia.app.utrade.shared.api.mcontent.dividend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DividendLatestHKResponseData(
    val content: List<DividendLatestHKEntry>,
    @SerialName("pageno") val page: String,
    @SerialName(value = "noofpage") val total: String
) : DividendLatestResponseDataBase<DividendLatestHKEntry>()
