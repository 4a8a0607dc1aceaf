/*
 * Sends one sector-list request and pushes the result into the surrounding flow, not returning it.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.shared.quotese.model.SectorData
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSectorList

import kotlinx.coroutines.flow.FlowCollector

/**
 * Every call emits exactly one value, which is null whenever successDataOrNull yields null.
 */
suspend fun FlowCollector<List<SectorData>?>.getSectorList() {
    emit(
        CommonListSectorList
            .sendRequest(CommonListSectorList.Request)
            .successDataOrNull()
            ?.data
    )
}
