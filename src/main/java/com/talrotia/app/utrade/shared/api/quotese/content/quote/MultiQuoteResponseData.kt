/*
 * Carries a multi-quote result. The request time, which may be null, and the content time go
 * straight to QuoteseResponseData, and entries holds the table rows parsed from the body.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

class MultiQuoteResponseData(
    requestTime: ChineseRequestTime?,
    contentTime: MultiChineseMarketContentTime,
    val entries: List<MultiQuoteEntry>
) : QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(
    requestTime = requestTime,
    contentTime = contentTime,
)
