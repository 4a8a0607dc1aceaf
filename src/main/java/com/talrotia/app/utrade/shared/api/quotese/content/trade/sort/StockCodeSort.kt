/*
 * Parses a newline-separated sort response into request time, market content times and stock
 * codes, returning null if any line is missing.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

// Lines: request time, market content time, comma-separated stock codes.
internal fun stockCodeSortResponseDeserializer(rawResponse: String): StockCodeSortChineseResponseData? {
    val tokens = rawResponse.split('\n')
    val request = QuoteseApi.parseChineseRequestTime(tokens.getOrNull(0) ?: return null)
    val chineseMarkets = QuoteseApi.parseMultiChineseMarketDateTime(tokens.getOrNull(1) ?: return null)
    // An empty third line gives null rather than a list with one empty code; "A,B" gives [A, B],
    // and lines past the third are ignored.
    val codes = tokens.getOrNull(2)?.takeIf { it.isNotEmpty() }?.split(',') ?: return null
    return StockCodeSortChineseResponseData(request, chineseMarkets, codes)
}
