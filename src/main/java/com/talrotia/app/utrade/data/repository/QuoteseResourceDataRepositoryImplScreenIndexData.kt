/*
 * Fetches the index screen list through CommonListScreenIndexList and returns the payload as a
 * list of IndexScreenData.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.shared.quotese.model.IndexScreenData
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListScreenIndexList
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleChineseResourceResponseData

/**
 * Each invocation calls sendRequest again and returns null whenever successDataOrNull yields null.
 */
internal val screenIndexData: suspend () -> CommonListSingleChineseResourceResponseData<List<IndexScreenData>>? = {
    CommonListScreenIndexList.sendRequest(CommonListScreenIndexList.Request).successDataOrNull()
}
