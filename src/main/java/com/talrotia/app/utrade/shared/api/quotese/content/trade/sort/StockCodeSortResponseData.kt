/*
 * Base for sort results that holds a list of stock codes alongside the request and content times
 * handed to QuoteseResponseData.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

abstract class StockCodeSortResponseData<R : QuoteseResponseData.RequestTime, C : QuoteseResponseData.ContentTime>(
    requestTime: R?,
    contentTime: C?,
    val stockCodes: List<String>
) : QuoteseResponseData<R, C>(requestTime, contentTime)
