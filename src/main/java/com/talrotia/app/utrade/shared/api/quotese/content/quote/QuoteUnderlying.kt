/*
 * Turns the plain-text underlying-quote response into one response object. The first line holds
 * the request time, the second the multi-market content time, and the rest form a CSV table that
 * must yield exactly one entry.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class QuoteUnderlying : QuoteseApi<SingleCodeQuoteseRequestParameter, QuoteUnderlyingResponseData>() {


    /**
     * Any failed step returns null. Reaching subList means at least two lines exist, since
     * getOrNull(1) succeeded; a table with zero or two rows also gives null.
     */
    override val responseDeserializer: ((String) -> QuoteUnderlyingResponseData?) = { rawResponse ->
        val wholeList = rawResponse.split('\n')
        wholeList.getOrNull(0)?.let { requestTimeLine ->
            QuoteseApi.parseChineseRequestTime(requestTimeLine)
        }?.let { requestTime ->
            wholeList.getOrNull(1)?.let { contentTimeLine ->
                QuoteseApi.parseMultiChineseMarketDateTime(contentTimeLine)
            }?.let { contentTime ->
                QuoteseApi.parseCsvTable(wholeList.subList(2, wholeList.size), ::QuoteUnderlyingEntry)
                    ?.singleOrNull()?.let { entry ->
                        QuoteUnderlyingResponseData(requestTime, contentTime, entry)
                    }
            }
        }
    }
}
