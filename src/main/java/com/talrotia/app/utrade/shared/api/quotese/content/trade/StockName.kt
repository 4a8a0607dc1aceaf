/*
 * Fetches names for several stock codes and turns the line-based text reply into
 * StockNameResponseData.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

/**
 * The implementation for the api
 * ```
 * content_dl/trade/stockName.php
 * Response:
 *   - <request-time>
 *   - <content-time>
 *   - table of headers delimited by ','
 *   - 0 or multiple rows of data values delimited by ','
 *     (with orders corresponding to headers)
 * ```
 */
object StockName : QuoteseApi<MultiCodeQuoteseRequestParameter, StockNameResponseData>() {
    /**
     * A getter, so it is recomputed on every read and follows the current build variant's domain.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain +
                "content_dl/trade/stockName.php"
    /**
     * Splits the reply on newline; a missing first or second line makes the result null.
     */
    override val responseDeserializer: (String) -> StockNameResponseData? = { rawResponse ->
        val rows = rawResponse.split('\n')
        rows.getOrNull(0)?.let { requestTimeStr ->
            val requestTime = QuoteseApi.parseChineseRequestTime(requestTimeStr)
            rows.getOrNull(1)?.let { contentTimeStr ->
                val contentTime = QuoteseApi.parseMultiChineseMarketDateTime(contentTimeStr)
                val entries =
                    QuoteseApi.parseCsvTable(rows.subList(2, rows.size), ::StockNameEntry)
                // A table that parseCsvTable rejects returns null, which drops the whole response
                // even though both times were parsed.
                if (entries != null)
                    StockNameResponseData(requestTime, contentTime, entries)
                else
                    null
            }
        }
    }
}
