/*
 * Sends the CommonListLip request on each call and returns its payload, a list of EtfTagCategory
 * in the Chinese resource wrapper.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.shared.quotese.model.EtfTagCategory
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListLip
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleChineseResourceResponseData

/**
 * The call suspends while the request runs, and every caller has to handle a null result.
 */
internal val lipData: suspend () -> CommonListSingleChineseResourceResponseData<List<EtfTagCategory>>? = {
    CommonListLip.sendRequest(CommonListLip.Request).successDataOrNull()
}
