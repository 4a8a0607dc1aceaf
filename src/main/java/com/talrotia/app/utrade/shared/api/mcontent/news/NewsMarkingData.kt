/*
 * Holds one news item's marking data as decoded by kotlinx.serialization, mostly as raw strings,
 * with related products nested as their own type.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON that lacks a key still decodes. JSON names match the
 * property names, except for relProducts and relCategory.
 */
@Serializable
data class NewsMarkingData(
    val headline: String? = null,
    val topic: String? = null,
    val BreakingNews: String? = null,
    val packageCd: String? = null,
    val newsID: String? = null,
    val refID: String? = null,

    @SerialName("relProducts")
    val relatedProducts: List<NewsMarkingRelatedProductData>? = null,

    @SerialName("relCategory")
    val relatedCategory: List<String>? = null,
    val newsDate: String? = null,
    val topicID: String? = null,
    val language: String? = null,
    val datatype: String? = null,
    val thumbnailUrl: String? = null,
    val contentReady: String? = null
)
