/*
 * Holds one parsed stock-collapse response: requestTime may be null but contentTime may not. Both
 * times go to the QuoteseResponseData base, while entries stays on this class.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.stock_connect

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

class AshrHkStockCollapseResponseData(
    requestTime: ChineseRequestTime?,
    contentTime: MultiChineseMarketContentTime,
    val entries: List<AshrHkStockCollapseEntry>
) : QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(
    requestTime,
    contentTime
)
