/*
 * Carries one industry sort response: both times go straight to QuoteseResponseData, requestTime
 * may be null while contentTime may not, and entries holds the parsed rows in the order given.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

class IndustryCommonSortResponseData(
    requestTime: ChineseRequestTime?,
    contentTime: MultiChineseMarketContentTime,
    val entries: List<IndustryCommonSortEntry>,
) : QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(
    requestTime,
    contentTime
)
