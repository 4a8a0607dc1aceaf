/*
 * Pairs one trade quote entry with the request and content times kept by the Quotese response
 * base; only the request time may be null.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

class TradeQuoteResponseData(
    requestTime: ChineseRequestTime?,
    contentTime: MultiChineseMarketContentTime,
    val entry: TradeQuoteEntry,
) : QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(
    requestTime = requestTime,
    contentTime = contentTime
)
