/*
 * Holds exactly one QuoteCbbcEntry beside the request and content times passed to
 * QuoteseResponseData. The request time may be null, while the content time and entry must be
 * present.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

class QuoteCbbcResponseData(
    requestTime: ChineseRequestTime?,
    contentTime: MultiChineseMarketContentTime,
    val entry: QuoteCbbcEntry
) :
    QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(
        requestTime = requestTime,
        contentTime = contentTime
    )
