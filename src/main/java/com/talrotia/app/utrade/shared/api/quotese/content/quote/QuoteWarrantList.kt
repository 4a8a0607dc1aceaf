/*
 * Parses the newline-separated warrant list body into QuoteWarrantListResponseData; subclasses
 * only supply the endpoint URL and inherit this parsing.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class QuoteWarrantList :
    QuoteseApi<MultiCodeQuoteseRequestParameter, QuoteWarrantListResponseData>() {
    override val responseDeserializer: (String) -> QuoteWarrantListResponseData? =
        deserialize@{
            val arr = it.split('\n')

            val header =
                QuoteseApi.parseChineseRequestTime(arr.getOrNull(0) ?: return@deserialize null)
            val footer =
                QuoteseApi.parseMultiChineseMarketDateTime(arr.getOrNull(1) ?: return@deserialize null)
            // Both getOrNull checks passed, so there are at least 2 lines and subList(2, size)
            // cannot throw; a two-line body passes an empty row list.
            val data = QuoteseApi.parseCsvTable(
                arr.subList(2, arr.size),
                ::QuoteWarrantListEntry
            ) ?: return@deserialize null
            QuoteWarrantListResponseData(header, footer, data)
        }
}
