package com.talrotia.app.utrade.shared.api.quotese.content.watchlist

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketHkStockEntry

abstract class WatchListHkStockExpand : QuoteseApi<MultiCodeQuoteseRequestParameter, WatchListHkStockExpandResponseDataResponseData>() {
    // Line 0 holds the request time, line 1 the content time, the rest is the CSV table
    override val responseDeserializer: (String) -> WatchListHkStockExpandResponseDataResponseData? =
        {rawResponse ->
            val rawResponseLines = rawResponse.split('\n')
            val requestTimeLine = rawResponseLines.getOrNull(0)
            if (requestTimeLine != null) {
                val requestTime = parseChineseRequestTime(requestTimeLine)
                val contentTimeLine = rawResponseLines.getOrNull(1)
                if (contentTimeLine != null) {
                    val contentTime = parseMultiChineseMarketDateTime(contentTimeLine)
                    // Reaching here means there are at least two lines, so subList(2, size) cannot
                    // throw. For "t\nc" it is an empty list.
                    val entries = parseCsvTable(rawResponseLines.subList(2, rawResponseLines.size), ::MarketHkStockEntry)
                    // A null table makes the whole result null, even though both times parsed.
                    if (entries != null) {
                        WatchListHkStockExpandResponseDataResponseData(requestTime, contentTime, entries)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }
}
