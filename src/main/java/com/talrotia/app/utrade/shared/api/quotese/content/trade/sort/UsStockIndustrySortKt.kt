/*
 * Parses an industry-sort response whose first two lines are request and content time and whose
 * remaining lines form a CSV table.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

// line 0: request time, line 1: content time, remaining lines: csv table
internal fun usStockIndustrySortResponseDeserializer(rawResponse: String): UsIndustryCommonSortResponseData? =
    rawResponse.split('\n').let { lines ->
        val requestTime = QuoteseApi.parseUsRequestTime(lines.getOrNull(0) ?: return null)
        val contentTime = QuoteseApi.parseUsContentTime(lines.getOrNull(1) ?: return null)
        // Reaching here means lines holds at least two entries, so subList(2, size) cannot throw;
        // a null table from parseCsvTable makes the whole result null.
        QuoteseApi.parseCsvTable(lines.subList(2, lines.size), ::UsIndustryCommonSortEntry)
            ?.let { UsIndustryCommonSortResponseData(requestTime, contentTime, it) }
    }
