/*
 * Holds a parsed interval gainer response: the request and content times go to the base class, and
 * the class adds the entry rows and an optional total.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

/**
 * requestTime and total are nullable, so callers must handle a missing time or count.
 */
class MarketHkIntervalGainerNewResponseData(requestTime: ChineseRequestTime?,
                                            contentTime: MultiChineseMarketContentTime,
                                            val entries: List<MarketHkIntervalGainerEntry>,
                                            val total: Int?)
    : QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(requestTime, contentTime)
