package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class MarketAdr: QuoteseApi<MultiCodeQuoteseRequestParameter, MarketAdrResponseData>() {
    override val responseDeserializer: (String) -> MarketAdrResponseData? = { raw ->
        raw.split('\\').run {
            QuoteseApi.run {
                val requestTime = (getOrNull(0) ?: return@run null).parseChineseRequestTime()
                val contentTime = (getOrNull(1) ?: return@run null).parseMultiChineseMarketDateTime()
                val entries = subList(2, size).parseCsvTable(::MarketAdrEntry) ?: return@run null
                MarketAdrResponseData(requestTime, contentTime, entries)
            }
        }
    }
}
