package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class IndustryAdui: QuoteseApi<SingleCodeQuoteseRequestParameter, IndustryAduiResponseData>() {
    override val responseDeserializer: (String) -> IndustryAduiResponseData? = { raw ->
        raw.split('\\').run {
            QuoteseApi.run {
                val requestTime = (getOrNull(0) ?: return@run null).parseChineseRequestTime()
                val contentTime = (getOrNull(1) ?: return@run null).parseMultiChineseMarketDateTime()
                val entry = subList(2, size).parseCsvTable(::IndustryAduiEntry)
                    ?.singleOrNull() ?: return@run null
                IndustryAduiResponseData(requestTime, contentTime, entry)
            }
        }
    }
}
