/*
 * Holds a hot stock reply: both times go to the shared response base, and the third reply line's
 * comma-separated values stay as raw strings.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData
import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

class UsHotStockResponseData(
    requestTime: UsRequestTime?,
    contentTime: UsContentTime?,
    val entries: List<String>,
): QuoteseResponseData<UsRequestTime, UsContentTime>(requestTime, contentTime)
