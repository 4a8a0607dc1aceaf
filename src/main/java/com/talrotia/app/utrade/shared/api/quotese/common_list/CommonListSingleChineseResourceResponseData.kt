package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime

/**
 * Fixes the time types to the Chinese variants. rawData and data are null when the reply lacks the
 * resource.
 */
class CommonListSingleChineseResourceResponseData<T>(
    requestTime: ChineseRequestTime?,
    contentTime: MultiChineseMarketContentTime,
    rawData: String?,
    data: T?
) : CommonListSingleResourceResponseData<T, ChineseRequestTime, MultiChineseMarketContentTime>(
    requestTime = requestTime,
    contentTime = contentTime,
    rawData = rawData,
    data = data
)
