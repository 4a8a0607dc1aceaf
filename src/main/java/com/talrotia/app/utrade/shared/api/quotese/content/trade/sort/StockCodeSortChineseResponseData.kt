/*
 * Stock code sort result for Chinese markets: the request time may be null, but the content time
 * must not be, unlike the US variant.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime

class StockCodeSortChineseResponseData(
    requestTime: ChineseRequestTime?,
    contentTime: MultiChineseMarketContentTime,
    stockCodes: List<String>,
) : StockCodeSortResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(
    requestTime, contentTime, stockCodes
)
