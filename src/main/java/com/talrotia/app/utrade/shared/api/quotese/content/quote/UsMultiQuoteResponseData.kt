/*
 * Carries a parsed US multi-quote result. It holds the list of entries and passes the nullable
 * request and content times straight up to QuoteseResponseData.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData
import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

class UsMultiQuoteResponseData(
    requestTime: UsRequestTime?,
    contentTime: UsContentTime?,
    val entries: List<UsMultiQuoteEntry>,
) : QuoteseResponseData<UsRequestTime, UsContentTime>(requestTime, contentTime)
