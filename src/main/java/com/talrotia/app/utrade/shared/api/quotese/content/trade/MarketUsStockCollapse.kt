package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class MarketUsStockCollapse :
    QuoteseApi<MultiCodeQuoteseRequestParameter, MarketUsStockCollapseResponseData>() {

    override val responseDeserializer: (String) -> MarketUsStockCollapseResponseData? = { rawResponse ->
        val lines = rawResponse.split(*charArrayOf())
        lines.getOrNull(0)?.let { requestTimeToken ->
            val requestTime = requestTimeToken.parseUsRequestTime()
            lines.getOrNull(1)?.let { contentTimeToken ->
                val contentTime = contentTimeToken.parseUsContentTime()
                val entries = lines.subList(2, lines.size)
                    .parseCsvTable(::MarketUsStockCollapseEntry)
                entries?.let { entries ->
                    MarketUsStockCollapseResponseData(requestTime, contentTime, entries)
                }
            }
        }
    }
}
