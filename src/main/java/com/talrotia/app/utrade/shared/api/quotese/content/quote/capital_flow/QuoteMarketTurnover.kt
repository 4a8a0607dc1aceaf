/*
 * Parses a market turnover reply. Line one is the request time, line two is the content time, and
 * every later line is a CSV row that becomes a turnover entry.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

/**
 * The deserializer is fixed here, so subclasses only need to supply baseUrl.
 */
abstract class QuoteMarketTurnover : QuoteseApi<MultiCodeQuoteseRequestParameter, QuoteMarketTurnoverResponseData>() {
    override val responseDeserializer: (String) -> QuoteMarketTurnoverResponseData? =
        {
            // Part 0 is the request time, part 1 the content time, the rest a CSV table
            it.split('\n').let { csv ->
                csv.getOrNull(0)?.let { requestTimeText ->
                    val requestTime = QuoteseApi.parseChineseRequestTime(requestTimeText)
                    // If there is no second line, the result is null. When this runs, csv.size is
                    // at least two, so subList(2, size) may be empty but cannot throw.
                    csv.getOrNull(1)?.let { contentTimeText ->
                        val contentTime = QuoteseApi.parseMultiChineseMarketDateTime(contentTimeText)
                        // A null from parseCsvTable makes the whole reply null.
                        QuoteseApi
                            .parseCsvTable(csv.subList(2, csv.size)) { fields ->
                                QuoteMarketTurnoverEntry(fields)
                            }
                            ?.let { entries ->
                                QuoteMarketTurnoverResponseData(requestTime, contentTime, entries)
                            }
                    }
                }
            }
        }
}
