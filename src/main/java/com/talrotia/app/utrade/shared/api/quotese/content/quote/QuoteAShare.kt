/*
 * Parses a single-code quote response with the same three-part layout as MultiQuote. It keeps
 * QuoteseApi's default HTTP method and accepts only one row.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class QuoteAShare : QuoteseApi<SingleCodeQuoteseRequestParameter, QuoteAShareResponseData>() {
    override val responseDeserializer: (String) -> QuoteAShareResponseData? = deserializer@{
        val array = it.split('\n')
        val requestTime = parseChineseRequestTime(array.getOrNull(0) ?: return@deserializer null)
        val contentTime = parseMultiChineseMarketDateTime(array.getOrNull(1) ?: return@deserializer null)
        val entries = parseCsvTable(array.subList(2, array.size), ::QuoteAShareEntry)
            ?: return@deserializer null
        // A table with zero rows or with several rows makes the whole response null, not just its
        // first row.
        val entry = entries.singleOrNull()
            ?: return@deserializer null
        QuoteAShareResponseData(
            requestTime = requestTime,
            contentTime = contentTime,
            entry = entry
        )
    }
}
