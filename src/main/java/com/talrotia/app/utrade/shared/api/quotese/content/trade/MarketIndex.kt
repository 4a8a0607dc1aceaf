/*
 * Deserializes the index expand response shared by MarketIndexRT and MarketIndexDL, which differ
 * only in base URL. The text is split into lines, read as a request time, then a content time,
 * then a CSV table of MarketIndexEntry rows.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class MarketIndex : QuoteseApi<MultiCodeQuoteseRequestParameter, MarketIndexResponseData>() {

    /**
     * Returns null if either of the first two lines is missing or parseCsvTable returns null.
     * Example: "a\nb\nh\nr" sends [h, r] to parseCsvTable.
     */
    override val responseDeserializer = { rawResponse: String ->
        val lines = rawResponse.split('\n')
        lines.getOrNull(0)?.let { rawParsedRequestTime ->
            val parsedRequestTime = parseChineseRequestTime(rawParsedRequestTime)
            lines.getOrNull(1)?.let { rawParsedContentTime ->
                val parsedContentTime = parseMultiChineseMarketDateTime(rawParsedContentTime)
                parseCsvTable(lines.subList(2, lines.size), ::MarketIndexEntry)?.let { parsedEntries ->
                    MarketIndexResponseData(parsedRequestTime, parsedContentTime, parsedEntries)
                }
            }
        }
    }
}
