/*
 * Holds one news item decoded with kotlinx.serialization. Every field is a nullable string except
 * relatedProducts, which is a list read from the key relProducts.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let input that omits any key still decode. Every property name except
 * relatedProducts is used unchanged as its key.
 */
@Serializable
data class NewsData(
    val headline: String? = null,
    val topic: String? = null,
    val BreakingNews: String? = null,
    val packageCd: String? = null,
    val newsID: String? = null,
    val editorChoice: String? = null,
    val markedNews: String? = null,
    val refID: String? = null,
    val newsDate: String? = null,
    val topicID: String? = null,
    val language: String? = null,
    val datatype: String? = null,
    val thumbnailUrl: String? = null,
    val contentReady: String? = null,
    @SerialName("relProducts") val relatedProducts: List<NewsMarkingRelatedProductData>? = null,
)
