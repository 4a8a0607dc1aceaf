/*
 * Pairs the parsed capital flow entries with the request and content times, which pass straight to
 * the shared response base class.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

/**
 * requestTime may be null, but contentTime may not. The entries list is kept as the parser
 * returned it.
 */
class QuoteCapitalFlowTodayResponseData(
    requestTime: ChineseRequestTime?,
    contentTime: MultiChineseMarketContentTime,
    val entries: List<QuoteCapitalFlowTodayEntry>,
) : QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(
    requestTime,
    contentTime,
)
