/*
 * Holds a US industry sort reply: both times go to the shared response base, and the parsed rows
 * are kept as typed industry entries.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData
import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

class UsIndustryCommonSortResponseData(
    requestTime: UsRequestTime?,
    contentTime: UsContentTime?,
    val entries: List<UsIndustryCommonSortEntry>,
): QuoteseResponseData<UsRequestTime, UsContentTime>(requestTime, contentTime)
