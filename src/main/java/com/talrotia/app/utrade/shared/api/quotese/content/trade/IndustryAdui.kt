/*
 * Parses the industry response by splitting the raw text on backslashes and reading a request time
 * and a content time from the first two segments. The remaining segments are parsed as a CSV
 * table.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class IndustryAdui: QuoteseApi<SingleCodeQuoteseRequestParameter, IndustryAduiResponseData>() {
    override val responseDeserializer: (String) -> IndustryAduiResponseData? = { raw ->
        raw.split('\\').run {
            QuoteseApi.run {
                val requestTime = parseChineseRequestTime(getOrNull(0) ?: return@run null)
                val contentTime = parseMultiChineseMarketDateTime(getOrNull(1) ?: return@run null)
                // The result is null unless exactly one row parses, or if either time segment is
                // missing.
                val entry = parseCsvTable(subList(2, size), ::IndustryAduiEntry)
                    ?.singleOrNull() ?: return@run null
                IndustryAduiResponseData(requestTime, contentTime, entry)
            }
        }
    }
}
