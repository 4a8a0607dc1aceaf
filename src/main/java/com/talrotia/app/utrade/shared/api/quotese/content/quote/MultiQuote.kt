/*
 * Parses a quote response for several codes, requested with GET. The body is split on newlines:
 * the first line is read as the request time, the second as the market content time, and every
 * later line goes through parseCsvTable into MultiQuoteEntry rows. The result is null if the
 * second line is missing or the table parse fails. MultiQuoteDL and MultiQuoteRT add only the URL.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class MultiQuote : QuoteseApi<MultiCodeQuoteseRequestParameter, MultiQuoteResponseData>(
    httpMethod = HttpApi.HttpMethod.GET
) {
    override val responseDeserializer: (String) -> MultiQuoteResponseData? = {
        with(it.split('\n')) {
            parseChineseRequestTime(getOrNull(0) ?: return@with null).let { parsedRequestTime ->
                parseMultiChineseMarketDateTime(
                    getOrNull(1) ?: return@with null
                ).let { parsedContentTime ->
                    parseCsvTable(subList(2, size), ::MultiQuoteEntry)?.let { parsedQuoteEntries ->
                        MultiQuoteResponseData(
                            parsedRequestTime,
                            parsedContentTime,
                            parsedQuoteEntries
                        )
                    }
                }
            }
        }
    }
}
