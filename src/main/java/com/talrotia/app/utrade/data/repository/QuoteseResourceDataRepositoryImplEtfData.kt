/*
 * Fetches ETF tag categories with one call to CommonListEtf and returns the wrapped response data.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.shared.quotese.model.EtfTagCategory
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListEtf
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleChineseResourceResponseData

/**
 * Sends the fixed Request object, so every call asks for the same list.
 */
suspend fun etfData(): CommonListSingleChineseResourceResponseData<List<EtfTagCategory>>? =
    CommonListEtf
        .sendRequest(CommonListEtf.Request)
        .successDataOrNull()
