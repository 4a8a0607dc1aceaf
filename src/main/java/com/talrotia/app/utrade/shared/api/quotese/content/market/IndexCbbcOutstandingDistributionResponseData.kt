/*
 * Holds the single parsed index entry. The request time may be null while the content time is
 * required, and both are passed unchanged to the shared response base class.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.market

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

class IndexCbbcOutstandingDistributionResponseData(
    requestTime: ChineseRequestTime?,
    contentTime: MultiChineseMarketContentTime,
    val entry: IndexCbbcOutstandingDistributionEntry)
    : QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(
    requestTime = requestTime,
    contentTime = contentTime)
