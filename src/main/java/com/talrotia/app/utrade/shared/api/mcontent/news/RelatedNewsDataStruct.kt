/*
 * Models the serialized related-news response; every field defaults to null, and the news list is
 * read from the "rows" key.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RelatedNewsDataStruct(
    val succeed: String? = null,
    val msg: String? = null,
    @SerialName("rows") val news: List<RelatedNewsData>? = null,
) : HttpApiResponseData()
