/*
 * Fetches the DTDC mapping list with one call to CommonListDtdcMapping and returns the wrapped
 * response data.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.shared.quotese.model.DtdcMappingData
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListDtdcMapping
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleChineseResourceResponseData

/**
 * Returns null when successDataOrNull yields null, so callers must check before reading the list.
 */
suspend fun dtdcMappingData(): CommonListSingleChineseResourceResponseData<List<DtdcMappingData>>? =
    CommonListDtdcMapping
        .sendRequest(CommonListDtdcMapping.Request)
        .successDataOrNull()
