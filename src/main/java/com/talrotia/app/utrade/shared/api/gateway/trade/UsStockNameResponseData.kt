/*
 * Carries a stock-name response: the nullable request and content times pass unchanged to the
 * QuoteseResponseData base, while the parsed entries stay here.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData
import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

class UsStockNameResponseData(
    requestTime: UsRequestTime?,
    usContentTime: UsContentTime?,
    val entries: List<UsStockNameEntry>
): QuoteseResponseData<UsRequestTime, UsContentTime>(
    requestTime, usContentTime
)
