/*
 * Base class for the US market status endpoints. It turns the raw text reply into a
 * QuoteUsMarketStatusResponseData holding one status row, while subclasses supply only the URL.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class QuoteUsMarketStatus :
    QuoteseApi<SingleCodeQuoteseRequestParameter, QuoteUsMarketStatusResponseData>() {

    override val responseDeserializer: (rawResponse: String) -> QuoteUsMarketStatusResponseData? =
        { rawResponse ->
            val lines = rawResponse.split('\n')
            lines.getOrNull(0)?.let { line1 ->
                QuoteseApi.parseUsRequestTime(line1).let { requestTime ->
                    lines.getOrNull(1)?.let { line2 ->
                        QuoteseApi.parseUsContentTime(line2).let { contentTime ->
                            QuoteseApi.parseCsvTable(
                                lines.subList(fromIndex = 2, toIndex = lines.size),
                            ) { row ->
                                QuoteUsMarketStatusEntry(
                                    fieldMap = row,
                                )
                            }?.singleOrNull()?.let { entry ->
                                QuoteUsMarketStatusResponseData(
                                    requestTime = requestTime,
                                    contentTime = contentTime,
                                    entry = entry,
                                )
                            }
                        }
                    }
                }
            }
        }
}
