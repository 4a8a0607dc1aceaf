/*
 * Holds the one parsed QuoteWarrEntry next to the request and content times, which are passed up
 * to QuoteseResponseData; the request time may be null, but the content time may not.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

class QuoteWarrResponseData(
    requestTime: ChineseRequestTime?,
    contentTime: MultiChineseMarketContentTime,
    val entry: QuoteWarrEntry
) : QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(
    requestTime,
    contentTime
)
