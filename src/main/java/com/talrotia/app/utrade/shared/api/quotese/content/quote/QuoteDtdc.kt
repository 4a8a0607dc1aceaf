/*
 * Parses a single-code quote response the same way as the CBBC list: line one holds the request
 * time, line two the content time, and the rest a CSV table of QuoteDtdcEntry rows. It returns
 * data only when the table has exactly one row.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class QuoteDtdc : QuoteseApi<SingleCodeQuoteseRequestParameter, QuoteDtdcResponseData>() {

    override val responseDeserializer: (String) -> QuoteDtdcResponseData? = { response ->
        response.split('\n').let { tokens ->
            QuoteseApi.parseChineseRequestTime(tokens.getOrNull(0)?: return@let null).let { requestTime ->
                QuoteseApi.parseMultiChineseMarketDateTime(tokens.getOrNull(1)?: return@let null).let { contentTime ->
                    QuoteseApi.parseCsvTable(tokens.subList(2, tokens.size), ::QuoteDtdcEntry)?.let { entries ->
                        entries.singleOrNull()?.let { entry ->
                            QuoteDtdcResponseData(requestTime, contentTime, entry)
                        }
                    }
                }
            }
        }
    }
}
