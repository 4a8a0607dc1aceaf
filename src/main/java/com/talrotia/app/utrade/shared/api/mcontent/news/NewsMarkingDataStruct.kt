/*
 * Models the news-marking response body; a field whose key is missing from the JSON stays null.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsMarkingDataStruct(
    val succeed: String? = null,
    val msg: String? = null,
    @SerialName("rows")
    val news: List<NewsMarkingData>? = null
): HttpApiResponseData()
