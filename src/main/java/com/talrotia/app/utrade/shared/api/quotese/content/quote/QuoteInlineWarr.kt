/*
 * Base for inline warrant quote APIs that decode a line-split response: request time, then content
 * time, then a CSV table that must yield exactly one entry.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class QuoteInlineWarr : QuoteseApi<SingleCodeQuoteseRequestParameter, QuoteInlineWarrResponseData>() {
    /**
     * Yields null when the first or second row is missing, or when the table fails to parse or
     * gives zero or several entries.
     */
    override val responseDeserializer: (String) -> QuoteInlineWarrResponseData? = { rawResponse ->
        val rawResponseRows = rawResponse.split('\n')

        rawResponseRows.getOrNull(0)?.let {
            val requestTime: ChineseRequestTime? = QuoteseApi.parseChineseRequestTime(it)

            rawResponseRows.getOrNull(1)?.let {
                val contentTime: MultiChineseMarketContentTime = QuoteseApi.parseMultiChineseMarketDateTime(it)

                // Rows from index 2 onward form the table, and singleOrNull turns several entries
                // into null.
                QuoteseApi.parseCsvTable(rawResponseRows.subList(2, rawResponseRows.size), ::QuoteInlineWarrEntry)?.singleOrNull()?.let {
                    QuoteInlineWarrResponseData(
                        requestTime,
                        contentTime,
                        it
                    )
                }
            }
        }
    }
}
