/*
 * Holds one parsed bid/ask quote: the nullable request time and the content time go to the
 * QuoteseResponseData base, and the entry stays here.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

class QuoteBidAskResponseData(
    requestTime: ChineseRequestTime?,
    contentTime: MultiChineseMarketContentTime,
    val entry: QuoteBidAskEntry
) : QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(requestTime, contentTime)
