/*
 * Fetches the broker info list with one call to CommonListBrokerInfo and hands back the wrapped
 * response data.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.shared.quotese.model.BrokerInfoData
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListBrokerInfo
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleChineseResourceResponseData

/**
 * Callers must handle a null result, because successDataOrNull can yield null.
 */
suspend fun brokerInfoList(): CommonListSingleChineseResourceResponseData<List<BrokerInfoData>>? =
    CommonListBrokerInfo
        .sendRequest(CommonListBrokerInfo.Request)
        .successDataOrNull()
