/*
 * Parses the plain-text US quote response in the same layout as QuoteUnderlying: request time,
 * then content time, then a CSV table. Both time lines use the US parsers, and the rows become
 * QuoteUsEntry values.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class QuoteUs : QuoteseApi<SingleCodeQuoteseRequestParameter, QuoteUsResponseData>() {


    /**
     * Returns null if either time line is missing or fails to parse, or if the table yields zero
     * rows or more than one.
     */
    override val responseDeserializer: ((String) -> QuoteUsResponseData?) = { rawResponse ->
        val wholeList = rawResponse.split('\n')
        wholeList.getOrNull(0)?.let { requestTimeLine ->
            QuoteseApi.parseUsRequestTime(requestTimeLine)
        }?.let { requestTime ->
            wholeList.getOrNull(1)?.let { contentTimeLine ->
                QuoteseApi.parseUsContentTime(contentTimeLine)
            }?.let { contentTime ->
                QuoteseApi.parseCsvTable(wholeList.subList(2, wholeList.size), ::QuoteUsEntry)
                    ?.singleOrNull()?.let { entry ->
                        QuoteUsResponseData(requestTime, contentTime, entry)
                    }
            }
        }
    }
}
