/*
 * Pairs the parsed request and content times with exactly one market status entry.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData
import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

/**
 * The times may be null but the entry may not, so the deserializer builds this only after the
 * table yields a single row.
 */
class QuoteUsMarketStatusResponseData internal constructor(
    requestTime: UsRequestTime?,
    contentTime: UsContentTime?,
    val entry: QuoteUsMarketStatusEntry,
) : QuoteseResponseData<UsRequestTime, UsContentTime>(
    requestTime = requestTime,
    contentTime = contentTime,
)
