/*
 * Holds one related-news entry, which kotlinx.serialization decodes from the response JSON.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so an entry that lacks any of these keys still
 * decodes.
 */
@Serializable
data class RelatedNewsData(
    val headline: String? = null,
    val topic: String? = null,
    val packageCd: String? = null,
    val newsID: String? = null,
    val refID: String? = null,
    val newsDate: String? = null,
    val topicID: String? = null,
    val language: String? = null,
    val datatype: String? = null,
    val thumbnailUrl: String? = null,
    val contentReady: String? = null,
)
