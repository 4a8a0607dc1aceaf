/*
 * Carries the simple market index result: an optional request time, a required multi-market
 * content time, and the parsed index rows, with both times handed to the shared base.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

class MarketIndexSimpleResponseData(
    requestTime: ChineseRequestTime?,
    contentTime: MultiChineseMarketContentTime,
    val entries: List<MarketIndexSimpleEntry>,
) : QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(
    requestTime,
    contentTime,
)
