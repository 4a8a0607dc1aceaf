/*
 * Parses forex responses for the DL and RT endpoints, which differ only in their baseUrl. The
 * deserializer splits the raw text into lines and builds a MarketForexResponseData from the two
 * time lines and a CSV table.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class MarketForexBase : QuoteseApi<MultiCodeQuoteseRequestParameter, MarketForexResponseData>() {
    /**
     * A null request time does not stop parsing. The result is null only when the second line is
     * missing or parseCsvTable returns null.
     */
    override val responseDeserializer: (rawResponse: String) -> MarketForexResponseData? = { rawResponse ->
        rawResponse.split('\n').let { lines ->
            // First line holds the request time, second the content time, the rest is a CSV table
            lines.getOrNull(0)?.let { requestTimeLine ->
                val requestTime: ChineseRequestTime? = parseChineseRequestTime(requestTimeLine)
                // Raw text with no newline has no second line, so the whole result is null.
                lines.getOrNull(1)?.let { contentTimeLine ->
                    val contentTime: MultiChineseMarketContentTime = parseMultiChineseMarketDateTime(contentTimeLine)
                    // Lines from index 2 onward form the table, and each row becomes a
                    // MarketForexEntry. For example, a five-line response passes three lines, and
                    // a two-line response passes an empty list.
                    parseCsvTable(lines.subList(2, lines.size), ::MarketForexEntry)?.let { entries ->
                        MarketForexResponseData(requestTime, contentTime, entries)
                    }
                }
            }
        }
    }
}
