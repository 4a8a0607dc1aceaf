/*
 * Parses the interval gainer sort reply into a request time, a content time, a list of entries and
 * a total count, and MarketHkIntervalGainerDL supplies only the URL. Unlike the analysis parser,
 * it holds the last line back from the table and reads it as an integer total. A failed table
 * parse also gives an empty list here instead of a null response.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.IntervalGainerSortRequestParameter

abstract class MarketHkIntervalGainer : QuoteseApi<IntervalGainerSortRequestParameter, MarketHkIntervalGainerNewResponseData>() {
    override val responseDeserializer: (String) -> MarketHkIntervalGainerNewResponseData? =
        { rawResponse ->
            val lines = rawResponse.split("\n")
            lines.getOrNull(0)?.let { requestTimeString ->
                val requestTime = parseChineseRequestTime(requestTimeString)
                lines.getOrNull(1)?.let { contentTimeString ->
                    val contentTime = parseMultiChineseMarketDateTime(contentTimeString)
                    val entries = if ((lines.subList(2, lines.size)).size > 1){
                        parseCsvTable(
                            lines.subList(2, lines.size - 1),
                            ::MarketHkIntervalGainerEntry
                        ) ?: emptyList()
                    } else emptyList()
                    // Any last line that is not numeric gives a null total, including the empty
                    // string a trailing newline leaves. With only two lines, this reads the
                    // content time line.
                    val totalEntries = lines.lastOrNull()?.toIntOrNull()
                    MarketHkIntervalGainerNewResponseData(requestTime, contentTime, entries, totalEntries)
                }
            }
        }
}
