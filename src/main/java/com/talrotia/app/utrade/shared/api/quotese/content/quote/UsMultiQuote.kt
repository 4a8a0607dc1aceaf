/*
 * Parses a US multi-quote body into UsMultiQuoteResponseData, using the same three-part layout as
 * the warrant list but with US time formats. Unlike QuoteWarrantList, it passes GET to QuoteseApi
 * explicitly, and subclasses only supply the URL.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

abstract class UsMultiQuote :
    QuoteseApi<MultiCodeQuoteseRequestParameter, UsMultiQuoteResponseData>(HttpApi.HttpMethod.GET) {
    override val responseDeserializer: (String) -> UsMultiQuoteResponseData? =
        deserialize@{
            // A body with fewer than two lines returns null before any table parsing; rows from
            // the third line on become UsMultiQuoteEntry objects.
            val arr = it.split('\n')

            // Both parsed times are typed nullable, so a null result here is passed on to the
            // response data instead of stopping the parse.
            val header: UsRequestTime? =
                QuoteseApi.parseUsRequestTime(arr.getOrNull(0) ?: return@deserialize null)
            val footer: UsContentTime? =
                QuoteseApi.parseUsContentTime(arr.getOrNull(1) ?: return@deserialize null)
            val data = QuoteseApi.parseCsvTable(
                arr.subList(2, arr.size),
                ::UsMultiQuoteEntry
            ) ?: return@deserialize null
            UsMultiQuoteResponseData(header, footer, data)
        }
}
