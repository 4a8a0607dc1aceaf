/*
 * Parses the market response like the industry one, splitting on backslashes and reading request
 * and content times from the first two segments. It keeps all parsed CSV rows instead of requiring
 * exactly one.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class MarketAdr: QuoteseApi<MultiCodeQuoteseRequestParameter, MarketAdrResponseData>() {
    override val responseDeserializer: (String) -> MarketAdrResponseData? = { raw ->
        raw.split('\\').run {
            QuoteseApi.run {
                val requestTime = parseChineseRequestTime(getOrNull(0) ?: return@run null)
                val contentTime = parseMultiChineseMarketDateTime(getOrNull(1) ?: return@run null)
                val entries = parseCsvTable(subList(2, size), ::MarketAdrEntry) ?: return@run null
                MarketAdrResponseData(requestTime, contentTime, entries)
            }
        }
    }
}
