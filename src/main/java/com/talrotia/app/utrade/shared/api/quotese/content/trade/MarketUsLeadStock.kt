/*
 * Parses the US lead stock response the same way as the Chinese one, but with the US time parsers.
 * Line one gives the request time, line two the content time, and the remaining lines a CSV table
 * of MarketLeadStockEntry rows. A missing second line or a null table yields null.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class MarketUsLeadStock :
    QuoteseApi<MultiCodeQuoteseRequestParameter, MarketLeadStockUsResponseData>() {

    override val responseDeserializer: (String) -> MarketLeadStockUsResponseData? = { rawResponse ->
        val lines = rawResponse.split('\n')
        lines.getOrNull(0)?.let { requestTimeToken ->
            val requestTime = parseUsRequestTime(requestTimeToken)
            // Requires at least one newline in the body; otherwise the result is null.
            lines.getOrNull(1)?.let { contentTimeToken ->
                val contentTime = parseUsContentTime(contentTimeToken)
                val entries = parseCsvTable(lines.subList(2, lines.size), ::MarketLeadStockEntry)
                // A null table yields a null response even when both times parsed.
                entries?.let { entries ->
                    MarketLeadStockUsResponseData(requestTime, contentTime, entries)
                }
            }
        }
    }
}
