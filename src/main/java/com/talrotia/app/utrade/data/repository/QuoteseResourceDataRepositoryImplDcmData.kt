/*
 * Fetches the DCM mapping list from CommonListDcmMapping and returns its wrapped response data.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.shared.quotese.model.DtdcMappingData
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListDcmMapping
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleChineseResourceResponseData

/**
 * Returns DtdcMappingData items, the same element type as dtdcMappingData, from a different
 * endpoint.
 */
suspend fun dcmData(): CommonListSingleChineseResourceResponseData<List<DtdcMappingData>>? =
    CommonListDcmMapping
        .sendRequest(CommonListDcmMapping.Request)
        .successDataOrNull()
