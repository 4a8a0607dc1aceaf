/*
 * Carries one parsed QuoteStockEntry together with a request time, which may be null, and a
 * required market content time, both passed to QuoteseResponseData.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

class QuoteStockResponseData(
        requestTime: ChineseRequestTime?,
        contentTime: MultiChineseMarketContentTime,
        val entry: QuoteStockEntry
) : QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(requestTime, contentTime)
