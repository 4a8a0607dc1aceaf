/*
 * Parses the US stock collapse response. The US parsers read the request time from line one and
 * the content time from line two, and the CSV lines after them become MarketUsStockCollapseEntry
 * rows. A missing second line or a failed table parse propagates as a null response.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class MarketUsStockCollapse :
    QuoteseApi<MultiCodeQuoteseRequestParameter, MarketUsStockCollapseResponseData>() {

    override val responseDeserializer: (String) -> MarketUsStockCollapseResponseData? = { rawResponse ->
        val lines = rawResponse.split('\n')
        lines.getOrNull(0)?.let { requestTimeToken ->
            val requestTime = parseUsRequestTime(requestTimeToken)
            lines.getOrNull(1)?.let { contentTimeToken ->
                val contentTime = parseUsContentTime(contentTimeToken)
                // Starts at index 2 so the two time lines are never read as table rows; a body of
                // exactly two lines gives an empty sublist.
                val entries = parseCsvTable(lines.subList(2, lines.size), ::MarketUsStockCollapseEntry)
                entries?.let { entries ->
                    MarketUsStockCollapseResponseData(requestTime, contentTime, entries)
                }
            }
        }
    }
}
