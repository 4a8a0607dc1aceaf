/*
 * Shares one response parser between the two quota endpoint objects, which differ only in baseUrl.
 * The parser splits each newline-separated body into a nullable request time, a content time and a
 * list of QuoteQuotaEntry rows, then wraps them in QuoteQuotaResponseData.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.stock_connect

import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class QuoteQuota : QuoteseApi<MultiCodeQuoteseRequestParameter, QuoteQuotaResponseData>() {
    // Field 0 is the request time, field 1 the content time, the rest a CSV table of entries.
    override val responseDeserializer: (String) -> QuoteQuotaResponseData? = { rawResponse ->
        rawResponse.split('\n').let { rawFields ->
            rawFields.getOrNull(0)?.let { rawRequestTime ->
                val requestTime = parseChineseRequestTime(rawRequestTime)
                // Index 0 always exists after split, so a body lacking any newline fails here and
                // yields null.
                rawFields.getOrNull(1)?.let { rawContentTime ->
                    val contentTime = parseMultiChineseMarketDateTime(rawContentTime)
                    // With exactly two lines the table list is empty; a null from parseCsvTable
                    // drops the parsed times as well.
                    parseCsvTable(rawFields.subList(2, rawFields.size), ::QuoteQuotaEntry)?.let { entries ->
                        QuoteQuotaResponseData(
                            requestTime = requestTime,
                            contentTime = contentTime,
                            entries = entries,
                        )
                    }
                }
            }
        }
    }
}
