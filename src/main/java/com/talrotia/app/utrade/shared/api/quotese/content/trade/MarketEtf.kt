/*
 * Turns a raw ETF quote response into MarketEtfResponseData. Line one gives the request time, line
 * two gives the content time, and the remaining lines form a CSV table of MarketEtfEntry rows.
 * Subclasses only supply the endpoint URL.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class MarketEtf : QuoteseApi<MultiCodeQuoteseRequestParameter, MarketEtfResponseData>() {
    /**
     * Returns null when the second line is missing or when the content time or the table fails to
     * parse. A request time that fails to parse is passed on as it is, because the data class
     * accepts null.
     */
    override val responseDeserializer: (String) -> MarketEtfResponseData? = { rawResponse ->
        val tokens = rawResponse.split('\n')
        tokens.getOrNull(0)?.let { requestTimeText ->
            val chineseRequestTime = parseChineseRequestTime(requestTimeText)
            // Reaching this point means at least two lines exist, so subList(2, size) is valid.
            // For "t\nc" the sublist is empty, and parseCsvTable decides the result.
            tokens.getOrNull(1)?.let { parseMultiChineseMarketDateTime(it) }?.let { contentTime ->
                parseCsvTable(
                        tokens.subList(2, tokens.size),
                        ::MarketEtfEntry)?.let { entries ->
                    MarketEtfResponseData(chineseRequestTime, contentTime, entries)
                }
            }
        }
    }
}
