/*
 * Parses a plain-text quote response of US stock names into UsStockNameResponseData, and
 * subclasses supply only the endpoint URL. Both time lines must parse before the table is read.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class UsStockName :
    QuoteseApi<MultiCodeQuoteseRequestParameter, UsStockNameResponseData>() {
    // Line 1: request time, line 2: content time, remaining lines: CSV table of entries.
    override val responseDeserializer: (String) -> UsStockNameResponseData? = { rawResponseString ->
        val lines = rawResponseString.split('\n')
        lines.getOrNull(0)
            ?.let { parseUsRequestTime(it) }
            ?.let { requestTime ->
                lines.getOrNull(1)?.let { parseUsContentTime(it) }
                    ?.let { contentTime -> requestTime to contentTime }
            }
            ?.let { (requestTime, contentTime) ->
                parseCsvTable(
                    lines.subList(fromIndex = 2, toIndex = lines.size),
                    ::UsStockNameEntry
                )?.let { list ->
                    UsStockNameResponseData(
                        requestTime,
                        contentTime,
                        list
                    )
                }
            }
    }
}
