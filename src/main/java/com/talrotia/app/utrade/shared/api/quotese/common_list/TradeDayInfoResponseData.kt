/*
 * Carries trade-day info for the hk, sh and sz markets and passes the request and content times to
 * QuoteseResponseData; requestTime may be null but contentTime may not.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.string_resource.component.TradeDayInfo
import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

class TradeDayInfoResponseData(
    requestTime: ChineseRequestTime?,
    contentTime: MultiChineseMarketContentTime,

    val hk: TradeDayInfo,
    val sh: TradeDayInfo,
    val sz: TradeDayInfo,
) : QuoteseResponseData<ChineseRequestTime, MultiChineseMarketContentTime>(requestTime, contentTime)
