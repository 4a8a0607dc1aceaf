/*
 * Fetches the single US trading-date resource from the US common-list endpoint and wraps it in a
 * USTradeDayInfoResponseData. Line one is parsed as the US request time and line two as the US
 * content time. Later lines are read as a CSV table keyed by column "1", with the raw text in
 * column "458".
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.string_resource.QuoteseSR87_USTradingDate
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

internal object CommonListUSTradeDays: CommonListUSRT<
        CommonListUSTradeDays.Request,
        USTradeDayInfoResponseData,
        >() {

    /**
     * The deserializer looks up this same id, so the two must stay in step.
     */
    object Request: MultiCodeQuoteseRequestParameter(
        codes = listOf(
            QuoteseSR87_USTradingDate.id,
        ),
    )


    override val responseDeserializer: (rawResponse: String) -> USTradeDayInfoResponseData? = { rawResponse ->
        val rawRows = rawResponse.split('\n')

        rawRows.getOrNull(0)?.let { rawRequestTime ->
            val requestTime = QuoteseApi.parseUsRequestTime(timestamp = rawRequestTime)
            // Without a second line, as in a response with no newline, the result is null.
            rawRows.getOrNull(1)?.let { rawContentTime ->
                val contentTime = QuoteseApi.parseUsContentTime(timestamp = rawContentTime)
                // subList(2, size) is in range because line one exists. The result is null if
                // parseCsvTable returns null, if the id is absent, or if formatRawData returns
                // null; a repeated id keeps its last value.
                QuoteseApi.parseCsvTable(lines = rawRows.subList(2, rawRows.size))?.let { csvRows ->
                    csvRows
                        .mapNotNull { row ->
                            row["1"]?.let { stringResourceId ->
                                row["458"]?.let { rawData ->
                                    stringResourceId to rawData
                                }
                            }
                        }.toMap()
                        .let { stringResourceRawData ->
                            stringResourceRawData[QuoteseSR87_USTradingDate.id]?.let { rawTradingDate ->
                                QuoteseSR87_USTradingDate.formatRawData(rawData = rawTradingDate)?.let { tradeDate ->
                                    USTradeDayInfoResponseData(
                                        requestTime = requestTime,
                                        contentTime = contentTime,
                                        us = tradeDate,
                                    )
                                }
                            }
                        }
                }
            }
        }
    }
}
