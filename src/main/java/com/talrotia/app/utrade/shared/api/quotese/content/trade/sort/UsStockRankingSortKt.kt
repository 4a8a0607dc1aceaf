/*
 * Parses a ranking response into request time, content time and the comma-separated code list.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

// line 0: request time, line 1: content time, first remaining line: comma separated codes
internal fun usStockRankingSortResponseDeserializer(rawResponse: String): UsStockRankingSortResponseData? =
    rawResponse.split('\n').let { lines ->
        val requestTime = QuoteseApi.parseUsRequestTime(lines.getOrNull(0) ?: return null)
        val contentTime = QuoteseApi.parseUsContentTime(lines.getOrNull(1) ?: return null)
        // Only the first line after the two time lines is read. An empty line there still gives a
        // one-element list, because "".split(",") returns [""], unlike the code-sort parser.
        lines.subList(2, lines.size).firstOrNull()?.split(",")?.let {
            UsStockRankingSortResponseData(requestTime, contentTime, it)
        }
    }
