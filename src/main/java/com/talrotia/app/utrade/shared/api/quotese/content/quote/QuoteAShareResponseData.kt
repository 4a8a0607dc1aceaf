/*
 * Pairs the parsed request and content times, which are handed up to QuoteseResponseData, with a
 * single QuoteAShareEntry; requestTime may be null, but contentTime and entry may not.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

class QuoteAShareResponseData(
    requestTime: ChineseRequestTime?, contentTime: MultiChineseMarketContentTime,
    val entry: QuoteAShareEntry
): QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(requestTime, contentTime)
