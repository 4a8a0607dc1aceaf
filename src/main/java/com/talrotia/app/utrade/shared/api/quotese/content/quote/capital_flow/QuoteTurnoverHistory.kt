/*
 * Parses a turnover history response body as text lines: the first line is the request time, the
 * second the content time, and the rest form a CSV table. Each row becomes a
 * QuoteTurnoverHistoryEntry. If any of the three parsing steps yields null, the whole result is
 * null. Subclasses supply only the URL.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class QuoteTurnoverHistory : QuoteseApi<MultiCodeQuoteseRequestParameter, QuoteTurnoverHistoryResponseData>() {

    override val responseDeserializer: (String) -> QuoteTurnoverHistoryResponseData? = { data ->

        val rawList = data.split('\n')

        val requestTime =
            rawList.getOrNull(0)?.let { rawRequestTime -> parseChineseRequestTime(rawRequestTime) }

        requestTime?.let {

            // A content time is read only after the request time has parsed.
            val contentTime = rawList.getOrNull(1)?.let { rawContentTime ->
                parseMultiChineseMarketDateTime(rawContentTime)
            }

            contentTime?.let {

                val entries = parseCsvTable(rawList.subList(2, rawList.size)) {
                    QuoteTurnoverHistoryEntry(it)
                }

                entries?.let {

                    QuoteTurnoverHistoryResponseData(
                        requestTime = requestTime,
                        contentTime = contentTime,
                        entries = entries
                    )

                }

            }

        }

    }

}
