/*
 * Holds the US lead stock result and reuses MarketLeadStockEntry rows. Unlike the Chinese variant,
 * both the request time and the content time may be null.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData
import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

class MarketLeadStockUsResponseData(
    requestTime: UsRequestTime?,
    contentTime: UsContentTime?,
    val entries: List<MarketLeadStockEntry>,
) : QuoteseResponseData<UsRequestTime, UsContentTime>(
    requestTime,
    contentTime,
)
