package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

/**
 * The implementation for the api
 * ```
 * GET content_dl/trade/tradeQuote.php
 * Response:
 *   - <request-time>
 *   - <content-time>
 *   - table of headers delimited by ','
 *   - rows of data values delimited by ',', of which only the first is used
 *     (with orders corresponding to headers)
 * ```
 */
abstract class TradeQuote : QuoteseApi<SingleCodeQuoteseRequestParameter, TradeQuoteResponseData>(
    HttpApi.HttpMethod.GET
) {
    override val responseDeserializer: (String) -> TradeQuoteResponseData? = { rawResponse ->
        val rows = rawResponse.split('\n')
        rows.getOrNull(0)?.let { requestTimeStr ->
            val requestTime = QuoteseApi.parseChineseRequestTime(requestTimeStr)
            rows.getOrNull(1)?.let { contentTimeStr ->
                val contentTime = QuoteseApi.parseMultiChineseMarketDateTime(contentTimeStr)
                QuoteseApi.parseCsvTable(rows.subList(2, rows.size), ::TradeQuoteEntry)
                    ?.firstOrNull()
                    ?.let { entry ->
                        TradeQuoteResponseData(requestTime, contentTime, entry)
                    }
            }
        }
    }
}
