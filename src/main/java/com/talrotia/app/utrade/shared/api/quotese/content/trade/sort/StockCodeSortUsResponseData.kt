/*
 * US-market stock code sort result typed with UsRequestTime and UsContentTime, either of which may
 * be null, plus the list of codes.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

class StockCodeSortUsResponseData(
    requestTime: UsRequestTime?,
    contentTime: UsContentTime?,
    stockCodes: List<String>,
) : StockCodeSortResponseData<UsRequestTime, UsContentTime>(
    requestTime, contentTime, stockCodes
)
