/*
 * Turns a raw quote response into QuoteWarrResponseData. The first line gives the request time,
 * the second the content time, and the rest is a CSV table that must yield exactly one
 * QuoteWarrEntry. A missing or unparseable part yields null.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class QuoteWarr : QuoteseApi<SingleCodeQuoteseRequestParameter, QuoteWarrResponseData>() {

    override val responseDeserializer = deserialize@{ rawResponse: String ->

        val rawResponseLines = rawResponse.split('\n')

        val requestTimeRawData = rawResponseLines.getOrNull(0)
            ?: return@deserialize null
        val requestTime = QuoteseApi.parseChineseRequestTime(requestTimeRawData)

        // Returning here when there is no second line ensures at least two lines, so the subList
        // below starts in range.
        val contentTime = rawResponseLines.getOrNull(1)
            ?.let { QuoteseApi.parseMultiChineseMarketDateTime(it) }
            ?: return@deserialize null

        val entries = rawResponseLines
            .subList(2, rawResponseLines.size)
            .let { entriesRawData ->
                QuoteseApi.parseCsvTable(entriesRawData, ::QuoteWarrEntry)
            }
            ?: return@deserialize null

        // Zero rows and several rows both give null.
        val entry = entries
            .singleOrNull()
            ?: return@deserialize null

        return@deserialize QuoteWarrResponseData(
            requestTime = requestTime,
            contentTime = contentTime,
            entry = entry
        )
    }
}
