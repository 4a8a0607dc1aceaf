/*
 * Parses the lead stock response for Chinese markets. The body is split on newlines: line one is
 * the request time, line two is the multi-market content time, and every later line feeds a CSV
 * table whose rows become MarketLeadStockEntry objects. The result is null when the second line is
 * missing or the table parse yields null.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class MarketLeadStock : QuoteseApi<MultiCodeQuoteseRequestParameter, MarketLeadStockChineseResponseData>() {
    /**
     * Each subclass shown here only overrides baseUrl, so they all share this parser.
     */
    override val responseDeserializer: ((String) -> MarketLeadStockChineseResponseData?) =
        { rawResponse ->
            val lines = rawResponse.split('\n')
            lines.getOrNull(0)?.let { requestTimeToken ->
                val requestTime = parseChineseRequestTime(requestTimeToken)
                // A body with no newline stops here with null, because split always returns at
                // least the first line.
                lines.getOrNull(1)?.let { contentTimeToken ->
                    val contentTime = parseMultiChineseMarketDateTime(contentTimeToken)
                    // With exactly two lines the sublist is empty, so the table parser gets no
                    // rows.
                    val entries = parseCsvTable(lines.subList(2, lines.size), ::MarketLeadStockEntry)

                    // A null table discards the times already parsed and makes the whole response
                    // null.
                    entries?.let { entries ->
                        MarketLeadStockChineseResponseData(requestTime, contentTime, entries)
                    }
                }
            }
        }
}
