/*
 * Requests three trading-date string resources in one call and merges them into a
 * TradeDayInfoResponseData. Line one gives the request time and line two the content time. Later
 * lines form a CSV table whose column "1" names a resource id and whose column "108" carries its
 * raw text. Unlike the single-resource deserializer, the result is all-or-nothing: any missing or
 * unformattable resource yields null.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.string_resource.QuoteseSR17_TradingDate
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR65_ATradingDate
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR75_ASzTradingDate
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

internal object CommonListTradeDays: CommonListRT<
        CommonListTradeDays.Request,
        TradeDayInfoResponseData,
        >() {

    /**
     * The deserializer looks up each id listed here, so removing one from this list makes every
     * parse return null.
     */
    object Request: MultiCodeQuoteseRequestParameter(
        codes = listOf(
            QuoteseSR17_TradingDate.id,
            QuoteseSR65_ATradingDate.id,
            QuoteseSR75_ASzTradingDate.id,
        ),
    )


    /**
     * Rows missing column "1" or "108" are dropped, and toMap keeps the last value for a repeated
     * id. The three lookups below then fill the fields: SR17 fills hk, SR65 fills sh and SR75
     * fills sz.
     */
    override val responseDeserializer: (rawResponse: String) -> TradeDayInfoResponseData? = { rawResponse ->
        val rawRows = rawResponse.split('\n')

        rawRows.getOrNull(0)?.let { rawRequestTime ->
            val requestTime = QuoteseApi.parseChineseRequestTime(timestamp = rawRequestTime)
            // A response with no newline has no second line and returns null here.
            rawRows.getOrNull(1)?.let { rawContentTime ->
                val contentTime =
                    QuoteseApi.parseMultiChineseMarketDateTime(line = rawContentTime)
                // subList(2, size) stays in range because line one exists; with exactly two lines
                // it passes an empty list. If parseCsvTable returns null, the deserializer returns
                // null too.
                QuoteseApi.parseCsvTable(lines = rawRows.subList(2, rawRows.size))?.let { csvRows ->
                    csvRows
                        .mapNotNull { row ->
                            row["1"]?.let { stringResourceId ->
                                row["108"]?.let { rawData ->
                                    stringResourceId to rawData
                                }
                            }
                        }.toMap()
                        .let { stringResourceRawData ->
                            stringResourceRawData[QuoteseSR17_TradingDate.id]?.let { rawTradingDate ->
                                stringResourceRawData[QuoteseSR65_ATradingDate.id]?.let { rawATradingDate ->
                                    stringResourceRawData[QuoteseSR75_ASzTradingDate.id]?.let { rawASzTradingDate ->
                                        QuoteseSR17_TradingDate.formatRawData(rawData = rawTradingDate)?.let { tradingDate ->
                                            QuoteseSR65_ATradingDate.formatRawData(rawData = rawATradingDate)?.let { aTradingDate ->
                                                QuoteseSR75_ASzTradingDate.formatRawData(rawData = rawASzTradingDate)?.let { aSzTradingDate ->
                                                    TradeDayInfoResponseData(
                                                        requestTime = requestTime,
                                                        contentTime = contentTime,
                                                        hk = tradingDate,
                                                        sh = aTradingDate,
                                                        sz = aSzTradingDate,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                }
            }
        }
    }
}
