/*
 * Turns trans turnover response text into a request time, a content time and one turnover entry;
 * the DL and RT subclasses differ only in endpoint URL.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class QuoteTransTurnover : QuoteseApi<SingleCodeQuoteseRequestParameter, QuoteTransTurnoverResponseData>() {
    // Line 0: request time, line 1: content time, remaining lines: CSV table
    override val responseDeserializer: (String) -> QuoteTransTurnoverResponseData? = { rawResponse ->
        rawResponse.split("\n").let { lines ->
            lines.getOrNull(0)?.let { requestTimeLine ->
                val requestTime = parseChineseRequestTime(requestTimeLine)
                // A response with fewer than two lines returns null before any table parsing is
                // attempted.
                lines.getOrNull(1)?.let { contentTimeLine ->
                    val contentTime = parseMultiChineseMarketDateTime(contentTimeLine)
                    // Rows after the first are dropped, and an empty or unparsable table makes the
                    // result null, for example when the response holds only its two time lines.
                    parseCsvTable(lines.subList(2, lines.size), ::QuoteTransTurnoverEntry)?.firstOrNull()?.let { entry ->
                        QuoteTransTurnoverResponseData(
                            requestTime,
                            contentTime,
                            entry
                        )
                    }
                }
            }
        }
    }
}
