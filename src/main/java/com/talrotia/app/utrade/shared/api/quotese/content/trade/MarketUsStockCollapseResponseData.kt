/*
 * Carries one parsed US stock collapse reply: nullable US request and content times, handed to the
 * shared base, plus its entry rows.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData
import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

class MarketUsStockCollapseResponseData(
    requestTime: UsRequestTime?,
    contentTime: UsContentTime?,
    val entries: List<MarketUsStockCollapseEntry>
) : QuoteseResponseData<UsRequestTime, UsContentTime>(requestTime, contentTime)
