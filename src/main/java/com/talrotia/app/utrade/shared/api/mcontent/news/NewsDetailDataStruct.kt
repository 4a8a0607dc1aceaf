/*
 * Serializable news detail response in which every field is a nullable string that defaults to
 * null, so any key missing from the JSON decodes as null instead of failing.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.Serializable

@Serializable
internal data class NewsDetailDataStruct(
    val succeed: String? = null,
    val oldNewsID: String? = null,
    val newsID: String? = null,
    val refID: String? = null,
    val language: String? = null,
    val datatype: String? = null,
    val content: String? = null,

    ) : HttpApiResponseData()
