/*
 * Parses the quote-title response text into a QuoteTitleResponseData, and subclasses only supply
 * baseUrl.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class QuoteTitle : QuoteseApi<SingleCodeQuoteseRequestParameter, QuoteTitleResponseData>() {

    /**
     * The first response line gives the request time, which may fail to parse without stopping the
     * parse. A missing or unparseable second line gives null. The remaining lines must form a CSV
     * table of exactly one QuoteTitleEntry row, otherwise null. With a one-line response, subList
     * is never reached.
     */
    override val responseDeserializer: (rawResponse: String) -> QuoteTitleResponseData? = { response ->
        response.split('\n').let { split ->
            split.getOrNull(0)?.let(QuoteseApi.Companion::parseChineseRequestTime).let { requestTime ->
                split.getOrNull(1)?.let { market ->
                    QuoteseApi.parseMultiChineseMarketDateTime(market)
                }?.let { marketTime ->
                    QuoteseApi.parseCsvTable(split.subList(2, split.size), ::QuoteTitleEntry)?.singleOrNull()?.let { entry ->
                        QuoteTitleResponseData(requestTime, marketTime, entry)
                    }
                }
            }
        }
    }
}
