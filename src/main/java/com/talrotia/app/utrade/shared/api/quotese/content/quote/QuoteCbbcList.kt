/*
 * Parses a newline-separated response: line one holds the request time, line two the content time,
 * and all later lines a CSV table of QuoteCbbcListEntry rows. Subclasses supply only baseUrl.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class QuoteCbbcList : QuoteseApi<MultiCodeQuoteseRequestParameter, QuoteCbbcListResponseData>() {

    /**
     * Fewer than two lines or a null table gives null. The request time is passed on without a
     * null check, because the response data accepts it as nullable.
     */
    override val responseDeserializer: (String) -> QuoteCbbcListResponseData? = { response ->
        response.split('\n').let { tokens ->
            QuoteseApi.parseChineseRequestTime(tokens.getOrNull(0)?: return@let null).let { requestTime ->
                QuoteseApi.parseMultiChineseMarketDateTime(tokens.getOrNull(1)?: return@let null).let { contentTime ->
                    QuoteseApi.parseCsvTable(tokens.subList(2, tokens.size), ::QuoteCbbcListEntry)?.let { entries ->
                        QuoteCbbcListResponseData(requestTime, contentTime, entries)
                    }
                }
            }
        }
    }
}
