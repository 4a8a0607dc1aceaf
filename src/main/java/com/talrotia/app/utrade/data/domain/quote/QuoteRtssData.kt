/*
 * Pairs a quote payload of any type with an optional quote-count string.
 */
package com.talrotia.app.utrade.data.domain.quote

data class QuoteRtssData<out T>(
    val data: T,
    val quoteCount: String?,
)
