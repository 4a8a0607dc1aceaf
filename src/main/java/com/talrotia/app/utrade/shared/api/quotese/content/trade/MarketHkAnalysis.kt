/*
 * Turns the raw text reply of a Hong Kong market analysis endpoint into
 * MarketHkAnalysisResponseData, and the DL and RT objects reuse this parser with their own URL.
 * The reply is split on newlines: the first line is the request time, the second is the content
 * time, and all remaining lines go to the CSV table parser.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class MarketHkAnalysis : QuoteseApi<MultiCodeQuoteseRequestParameter, MarketHkAnalysisResponseData>() {
    override val responseDeserializer: (String) -> MarketHkAnalysisResponseData? =
        { rawResponse ->
            val lines = rawResponse.split("\n")
            lines.getOrNull(0)?.let { requestTimeString ->
                val requestTime = parseChineseRequestTime(requestTimeString)
                // Kotlin's split always gives at least one element, so only a reply with no
                // newline stops here, and the whole result is null.
                lines.getOrNull(1)?.let { contentTimeString ->
                    val contentTime = parseMultiChineseMarketDateTime(contentTimeString)
                    val entries = parseCsvTable<MarketHkAnalysisEntry>(lines.subList(2, lines.size), ::MarketHkAnalysisEntry)
                    // If the table parser returns null, the two parsed times are discarded too,
                    // and the caller gets null rather than a response with no entries.
                    if (entries != null)
                        MarketHkAnalysisResponseData(requestTime, contentTime, entries)
                    else null
                }
            }
        }
}
