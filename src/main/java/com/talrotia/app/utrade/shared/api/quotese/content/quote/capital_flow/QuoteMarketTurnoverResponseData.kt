/*
 * Carries a parsed market turnover response, passing the possibly null request time and the
 * content time to the shared base.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

/**
 * Keeps every table row, unlike the trans chart and trans turnover responses, which keep only one.
 */
class QuoteMarketTurnoverResponseData(
    requestTime: ChineseRequestTime?,
    contentTime: MultiChineseMarketContentTime,
    val entries: List<QuoteMarketTurnoverEntry>
) : QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(requestTime, contentTime)
