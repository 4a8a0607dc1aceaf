package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

// First value holds the request time, second the content time, the rest is the CSV table.
fun stockIndustrySortResponseDeserializer(rawResponse: String): IndustryCommonSortResponseData? {
    val responseValues = rawResponse.split('\n')

    return IndustryCommonSortResponseData(
        requestTime = QuoteseApi.parseChineseRequestTime(responseValues.getOrNull(0) ?: return null),
        contentTime = QuoteseApi.parseMultiChineseMarketDateTime(responseValues.getOrNull(1) ?: return null),
        entries = QuoteseApi.parseCsvTable(responseValues.subList(2, responseValues.size), ::IndustryCommonSortEntry) ?: return null
    )
}
