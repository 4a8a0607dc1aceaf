/*
 * Parses ETF quote responses for single-code requests, and each subclass only chooses the base
 * URL.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class QuoteEtf :
    QuoteseApi<SingleCodeQuoteseRequestParameter, QuoteEtfResponseData>() {

    // Line 0: request time, line 1: content time, remaining lines: CSV table with a single entry
    override val responseDeserializer: (String) -> QuoteEtfResponseData? = { rawResponse ->
        val lines = rawResponse.split('\n')

        lines.getOrNull(0)?.let { requestTimeLine ->
            val requestTime = QuoteseApi.parseChineseRequestTime(requestTimeLine)
            // If the request-time or content-time line is missing, the lambda returns null and no
            // response data is built.
            lines.getOrNull(1)?.let { contentTimeLine ->
                val contentTime = QuoteseApi.parseMultiChineseMarketDateTime(contentTimeLine)
                // This branch has at least two lines, so subList is safe, and with exactly two
                // lines it is empty. singleOrNull turns zero rows, or for example two rows, into
                // null rather than picking one.
                QuoteseApi.parseCsvTable(lines.subList(2, lines.size), ::QuoteEtfEntry)
                    ?.singleOrNull()
                    ?.let { QuoteEtfResponseData(requestTime, contentTime, it) }
            }
        }
    }
}
