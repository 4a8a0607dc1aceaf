/*
 * Base for the QuoteBidAsk endpoints: subclasses supply only baseUrl, and this class turns the raw
 * text into one QuoteBidAskResponseData.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class QuoteBidAsk: QuoteseApi<SingleCodeQuoteseRequestParameter, QuoteBidAskResponseData>() {
    override val responseDeserializer: (String)->QuoteBidAskResponseData? = { raw ->
        val rawLines = raw.split('\n')
        rawLines.getOrNull(0)?.let(Companion::parseChineseRequestTime).let { requestTime ->
            rawLines.getOrNull(1)?.let(Companion::parseMultiChineseMarketDateTime)?.let { contentTime ->
                parseCsvTable(rawLines.subList(2, rawLines.size), ::QuoteBidAskEntry)?.singleOrNull()?.let { entry ->
                    QuoteBidAskResponseData(requestTime, contentTime, entry)
                }
            }
        }
    }
}
