/*
 * Response holder that adds one parsed US industry entry to the US request and content times,
 * which it passes unchanged to QuoteseResponseData.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData
import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

class UsIndustryAduiResponseData(
    requestTime: UsRequestTime,
    contentTime: UsContentTime,
    val entry: UsIndustryAduiEntry,
): QuoteseResponseData<UsRequestTime, UsContentTime>(requestTime, contentTime)
