/*
 * Parses a newline-separated quote response into MarketHkStockResponseData. The first line is the
 * request time, the second is the content time, and every later line belongs to a CSV table of
 * MarketHkStockEntry rows. Subclasses supply only baseUrl, so all of them share this parsing.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class MarketHkStock
    : QuoteseApi<MultiCodeQuoteseRequestParameter, MarketHkStockResponseData>() {
    override val responseDeserializer: (content: String) -> MarketHkStockResponseData? = { content ->
        val responseParts = content.split('\n')
        responseParts.getOrNull(0)?.let { timeString ->
            val requestTime = parseChineseRequestTime(timeString)
            // A response with fewer than two lines yields null rather than a partial result.
            responseParts.getOrNull(1)?.let { dateTimeString ->
                val contentTime = parseMultiChineseMarketDateTime(dateTimeString)
                val contentPartsStartIndex = 2
                // For "a\nb\nh\nr" this passes [h, r]; a response of exactly two lines passes an
                // empty list.
                val entries = parseCsvTable(
                        lines = responseParts.subList(contentPartsStartIndex, responseParts.size),
                        transform = ::MarketHkStockEntry
                )
                // If parseCsvTable returns null, the whole result is null.
                entries?.let {
                    MarketHkStockResponseData(
                            requestTime = requestTime,
                            contentTime = contentTime,
                            entries = entries
                    )
                }
            }
        }
    }
}
