/*
 * Turns the raw text of a single-code US industry response into one response object. Subclasses
 * supply only the endpoint, as UsIndustryAduiDL does. The text is read line by line: first a
 * request timestamp, then a content timestamp, then a CSV table that must hold exactly one entry.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class UsIndustryAdui :
    QuoteseApi<SingleCodeQuoteseRequestParameter, UsIndustryAduiResponseData>() {
    override val responseDeserializer: (String) -> UsIndustryAduiResponseData? = { rawResponse ->
        rawResponse
            .split('\n')
            .let { lines ->
                lines.getOrNull(0)
                    ?.let { QuoteseApi.parseUsRequestTime(timestamp = it) }
                    ?.let { requestTime ->
                        lines.getOrNull(1)
                            ?.let { QuoteseApi.parseUsContentTime(timestamp = it) }
                            ?.let { contentTime ->
                                QuoteseApi
                                    .parseCsvTable(
                                        lines = lines.subList(2, lines.size),
                                        ::UsIndustryAduiEntry
                                    )
                                    ?.singleOrNull()
                                    ?.let { entry ->
                                        UsIndustryAduiResponseData(
                                            requestTime = requestTime,
                                            contentTime = contentTime,
                                            entry = entry
                                        )
                                    }
                            }
                    }
            }
    }
}
