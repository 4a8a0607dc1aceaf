/*
 * A base for DTDC endpoints that turns a newline-separated response into MarketDtdcResponseData,
 * while subclasses supply only the URL. The first line holds the request time and the second the
 * content time. All remaining lines go to the CSV table parser, one MarketDtdcEntry per row.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class MarketDtdc : QuoteseApi<MultiCodeQuoteseRequestParameter, MarketDtdcResponseData>() {
    /**
     * A null parse of the first line only leaves requestTime null, because the plain let still
     * runs. A missing second line, a null content time or a null table makes the whole result
     * null. For example, "a\nb" gives an empty table slice, and "a\nb\n" gives one empty line.
     */
    override val responseDeserializer: (responseText: String) -> MarketDtdcResponseData? =
        { responseText ->
            val lines = responseText.split('\n')
            lines.getOrNull(0)?.let(::parseChineseRequestTime).let { requestTime ->
                lines.getOrNull(1)?.let(::parseMultiChineseMarketDateTime)?.let { contentTime ->
                    parseCsvTable(lines.subList(fromIndex = 2, toIndex = lines.size)) { MarketDtdcEntry(it) }?.let { entries ->
                        MarketDtdcResponseData(
                            requestTime = requestTime,
                            contentTime = contentTime,
                            entries = entries,
                        )
                    }
                }
            }
        }
}
