/*
 * Carries a parsed underlying-quote response: both times pass to the shared base class and the
 * table's single row is kept as entry.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

/**
 * requestTime is nullable here, though QuoteUnderlying's deserializer builds this only after the
 * request time parsed.
 */
class QuoteUnderlyingResponseData(
    requestTime: ChineseRequestTime?,
    contentTime: MultiChineseMarketContentTime,
    val entry: QuoteUnderlyingEntry,
) : QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(requestTime, contentTime)
