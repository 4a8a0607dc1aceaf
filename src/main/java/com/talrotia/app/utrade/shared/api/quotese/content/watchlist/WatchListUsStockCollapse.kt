package com.talrotia.app.utrade.shared.api.quotese.content.watchlist

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class WatchListUsStockCollapse : QuoteseApi<MultiCodeQuoteseRequestParameter, WatchListUsStockCollapseResponseDataResponseData>() {
    // Line 0 holds the request time, line 1 the content time, the rest is the CSV table
    override val responseDeserializer: (String) -> WatchListUsStockCollapseResponseDataResponseData? =
        {rawResponse ->
            val rawResponseLines = rawResponse.split('\n')
            val requestTimeLine = rawResponseLines.getOrNull(0)
            if (requestTimeLine != null) {
                val requestTime = parseUsRequestTime(requestTimeLine)
                val contentTimeLine = rawResponseLines.getOrNull(1)
                // Since split never yields an empty list, this is the check that rejects a
                // response with no newline.
                if (contentTimeLine != null) {
                    val contentTime = parseUsContentTime(contentTimeLine)
                    // Two lines are known to exist here, so the subList is in range; any null
                    // table discards the parsed times as well.
                    val entries = parseCsvTable(rawResponseLines.subList(2, rawResponseLines.size), ::WatchListUsStockCollapseEntry)
                    if (entries != null) {
                        WatchListUsStockCollapseResponseDataResponseData(requestTime, contentTime, entries)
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
