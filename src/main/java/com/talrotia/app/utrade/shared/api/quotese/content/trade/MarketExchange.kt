/*
 * Parses an exchange response the same way as the ETF one, but requires the CSV table to hold
 * exactly one MarketExchangeEntry and wraps that single entry. Requests take a single code.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class MarketExchange :
        QuoteseApi<SingleCodeQuoteseRequestParameter, MarketExchangeResponseData>() {
    override val responseDeserializer: (String) -> MarketExchangeResponseData? = { rawResponse ->
        val tokens = rawResponse.split('\n')
        tokens.getOrNull(0)?.let { requestTimeText ->
            val chineseRequestTime = parseChineseRequestTime(requestTimeText)
            // singleOrNull makes the whole result null when the table has zero rows or two or more
            // rows, so an extra row is never silently dropped in favour of the first.
            tokens.getOrNull(1)?.let { parseMultiChineseMarketDateTime(it) }?.let { contentTime ->
                parseCsvTable(
                        tokens.subList(2, tokens.size),
                        ::MarketExchangeEntry)?.let { entries ->
                    entries.singleOrNull()
                }?.let { entry ->
                    MarketExchangeResponseData(chineseRequestTime, contentTime, entry)
                }
            }
        }
    }
}
