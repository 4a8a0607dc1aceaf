package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class MarketIndexSimple : QuoteseApi<MultiCodeQuoteseRequestParameter, MarketIndexSimpleResponseData>() {

    override val responseDeserializer = { rawResponse: String ->
        val lines = rawResponse.split(*charArrayOf())
        lines.getOrNull(0)?.let { rawParsedRequestTime ->
            val parsedRequestTime = rawParsedRequestTime.parseChineseRequestTime()
            lines.getOrNull(1)?.let { rawParsedContentTime ->
                val parsedContentTime = rawParsedContentTime.parseMultiChineseMarketDateTime()
                lines.subList(2, lines.size).parseCsvTable(::MarketIndexSimpleEntry)?.let { parsedEntries ->
                    MarketIndexSimpleResponseData(parsedRequestTime, parsedContentTime, parsedEntries)
                }
            }
        }
    }
}
