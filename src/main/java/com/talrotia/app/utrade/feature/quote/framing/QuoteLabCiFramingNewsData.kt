/*
 * Serializable holder of four optional string fields, each null unless supplied.
 */
package com.talrotia.app.utrade.feature.quote.framing

import kotlinx.serialization.Serializable

@Serializable
data class QuoteLabCiFramingNewsData(
    val action: String? = null,
    val newsId: String? = null,
    val ticker: String? = null,
    val token: String? = null
)
