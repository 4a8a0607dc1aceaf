/*
 * Parses a newline-separated code-sort response into request time, content time and code list,
 * returning null if any of the three lines is missing.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

// line 0: request time, line 1: content time, line 2: comma separated codes
internal fun usStockCodeSortResponseDeserializer(rawResponse: String): StockCodeSortUsResponseData? =
    rawResponse.split('\n').let { lines ->
        val requestTime = QuoteseApi.parseUsRequestTime(lines.getOrNull(0) ?: return null)
        val contentTime = QuoteseApi.parseUsContentTime(lines.getOrNull(1) ?: return null)
        // The isNotEmpty guard makes an empty third line give null, where split would otherwise
        // return a list holding one empty string.
        lines.getOrNull(2)?.takeIf { it.isNotEmpty() }?.split(',')?.let {
            StockCodeSortUsResponseData(requestTime, contentTime, it)
        }
    }
