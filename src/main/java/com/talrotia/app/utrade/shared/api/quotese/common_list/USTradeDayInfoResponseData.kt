/*
 * Carries one TradeDayInfo for the us market and passes the US request and content times, both
 * nullable, unchanged to QuoteseResponseData.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.string_resource.component.TradeDayInfo
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData
import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

class USTradeDayInfoResponseData(
    requestTime: UsRequestTime?,
    contentTime: UsContentTime?,

    val us: TradeDayInfo,
) : QuoteseResponseData<UsRequestTime, UsContentTime>(requestTime, contentTime)
