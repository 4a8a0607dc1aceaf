/*
 * Holds the parsed US watch-list rows with US request and content times. Unlike the HK version,
 * both times may be null before they go to QuoteseResponseData.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.watchlist

import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData
import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

class WatchListUsStockCollapseResponseDataResponseData(
    requestTime: UsRequestTime?,
    contentTime: UsContentTime?,
    val entries: List<WatchListUsStockCollapseEntry>
) : QuoteseResponseData<UsRequestTime, UsContentTime>(requestTime, contentTime)
