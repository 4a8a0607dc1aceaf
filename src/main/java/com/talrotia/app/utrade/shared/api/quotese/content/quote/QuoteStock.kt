/*
 * Parses a single-code stock quote reply into a QuoteStockResponseData, while each concrete
 * subclass only supplies the endpoint URL.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

/**
 * The deserializer splits the reply on newlines. Item 0 must parse as the request time, item 1 as
 * the content time, and the items from index 2 onward form the CSV table of QuoteStockEntry rows.
 * If any step yields null, or the table does not hold exactly one row, the whole result is null.
 * getOrNull(1) must succeed first, so the list has at least two items and subList(2, size) stays
 * in range. A two-line reply just hands parseCsvTable an empty list.
 */
abstract class QuoteStock:
    QuoteseApi<SingleCodeQuoteseRequestParameter, QuoteStockResponseData>()
{
    /**
     *  (Multi-Chinese Market CSV format - must be single entry)
     */
    override val responseDeserializer: (String) -> QuoteStockResponseData? = { rawResponse ->
        val responseSections = rawResponse.split('\n')
        responseSections.getOrNull(0)
            ?.let(QuoteseApi.Companion::parseChineseRequestTime)
            ?.let { requestTime ->
                responseSections.getOrNull(1)
                    ?.let(QuoteseApi.Companion::parseMultiChineseMarketDateTime)
                    ?.let { contentTime ->
                        responseSections.subList(2, responseSections.size)
                            .let { dataLines -> QuoteseApi.parseCsvTable(dataLines, ::QuoteStockEntry) }
                            ?.singleOrNull()
                            ?.let { entry ->
                                QuoteStockResponseData(
                                    requestTime,
                                    contentTime,
                                    entry,
                                )
                            }
                    }
            }
    }
}
