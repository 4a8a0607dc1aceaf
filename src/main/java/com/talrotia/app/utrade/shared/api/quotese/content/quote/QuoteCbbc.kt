/*
 * Parses a raw QuoteSE CBBC quote response: line one gives the request time, line two the content
 * time, and the rest form a CSV table whose single row becomes a QuoteCbbcEntry; anything else
 * yields null.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

/**
 * QuoteSE API - Quote CBBC
 */
abstract class QuoteCbbc : QuoteseApi<SingleCodeQuoteseRequestParameter, QuoteCbbcResponseData>() {

    override val responseDeserializer: (rawResponse: String) -> QuoteCbbcResponseData? = { rawContent ->
        val responseLines = rawContent.split('\n')

        responseLines.getOrNull(0)?.let { requestTimeRaw ->
            val requestTime = parseChineseRequestTime(requestTimeRaw)

            responseLines.getOrNull(1)?.let { contentTimeRaw ->
                val contentTime = parseMultiChineseMarketDateTime(contentTimeRaw)

                // Reaching here means there are at least two lines, so this sublist is valid,
                // though it may be empty.
                val dataLines = responseLines.subList(2, responseLines.size)
                // Zero rows or several rows give null.
                parseCsvTable(dataLines) { QuoteCbbcEntry(it) }
                    ?.singleOrNull()
                    ?.let {
                        QuoteCbbcResponseData(requestTime, contentTime, it)
                    }
            }
        }
    }
}
