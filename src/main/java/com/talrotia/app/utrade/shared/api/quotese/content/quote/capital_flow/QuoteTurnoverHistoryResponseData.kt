/*
 * Holds the result of the turnover history deserializer. The two parsed header times go to the
 * shared base response, and the table rows are kept as entries. The deserializer always passes a
 * non-null request time.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

class QuoteTurnoverHistoryResponseData(

    requestTime: ChineseRequestTime?,

    contentTime: MultiChineseMarketContentTime,

    val entries: List<QuoteTurnoverHistoryEntry>

) : QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(requestTime, contentTime)
