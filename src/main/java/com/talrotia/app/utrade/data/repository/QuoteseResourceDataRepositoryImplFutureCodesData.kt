/*
 * Fetches future data keyed by string with one call to CommonListFutureList and returns the
 * wrapped response.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.shared.quotese.model.FutureData
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListFutureList
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleChineseResourceResponseData

/**
 * Unlike the list-based calls, the payload here is a Map from String to FutureData, and the result
 * may be null.
 */
suspend fun futureCodesData(): CommonListSingleChineseResourceResponseData<Map<String, FutureData>>? =
    CommonListFutureList
        .sendRequest(CommonListFutureList.Request)
        .successDataOrNull()
