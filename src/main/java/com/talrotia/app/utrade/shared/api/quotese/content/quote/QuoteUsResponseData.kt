/*
 * Mirrors the market status response but carries a full QuoteUsEntry; the times may be null, the
 * entry may not, and only module code can construct it.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData
import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

class QuoteUsResponseData internal constructor(
    requestTime: UsRequestTime?,
    contentTime: UsContentTime?,
    val entry: QuoteUsEntry,
) : QuoteseResponseData<UsRequestTime, UsContentTime>(
    requestTime = requestTime,
    contentTime = contentTime,
)
