/*
 * Holds a decoded news-list reply; the JSON "rows" array fills news, and any missing key leaves
 * its field null.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsListDataStruct(
    val succeed: String? = null,
    val msg: String? = null,
    @SerialName("rows")
    val news: List<NewsData>? = null
) : HttpApiResponseData()
