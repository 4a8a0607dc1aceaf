/*
 * Base for index-bar endpoints that turn raw response text into QuoteIndexBarResponseData;
 * subclasses only supply baseUrl.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class QuoteIndexBar : QuoteseApi<MultiCodeQuoteseRequestParameter, QuoteIndexBarResponseData>() {
    // Line 0: request time, line 1: content time, remaining lines: CSV table
    override val responseDeserializer: (String)->QuoteIndexBarResponseData? = { rawResponse ->
        val lines = rawResponse.split('\n')
        lines.getOrNull(0)?.let { requestTimeString ->
            val requestTime = QuoteseApi.parseChineseRequestTime(requestTimeString)
            // A response with no newline yields null here, and so the whole deserializer returns
            // null.
            lines.getOrNull(1)?.let { contentTimeString ->
                val contentTime = QuoteseApi.parseMultiChineseMarketDateTime(contentTimeString)
                // With exactly two lines, subList(2, 2) is empty; fewer lines never reach this
                // point.
                val entries = QuoteseApi.parseCsvTable(lines.subList(2, lines.size), ::QuoteIndexBarEntry)
                if (entries != null) {
                    QuoteIndexBarResponseData(requestTime, contentTime, entries)
                } else {
                    // If the table fails to parse, the already parsed times are dropped as well.
                    null
                }
            }
        }
    }
}
