/*
 * Fixes the single-resource result to US request and content time types, as built by the US
 * single-resource deserializer; each argument goes straight to the base constructor.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

class CommonListSingleUsResourceResponseData<T>(
    requestTime: UsRequestTime?,
    contentTime: UsContentTime?,
    rawData: String?,
    data: T?,
): CommonListSingleResourceResponseData<T, UsRequestTime, UsContentTime>(
    requestTime = requestTime,
    contentTime = contentTime,
    rawData = rawData,
    data = data,
)
