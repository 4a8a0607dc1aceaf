/*
 * Declares a sorted-list stream. Unlike the other sources it takes no Context and has no default
 * subscriber name, and by default it requests 2000 records from index 0 with no filters or custom
 * codes.
 */
package com.talrotia.app.shared.dclb.data_source

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.nsscore.constants.UserMarket
import com.talrotia.nsscore.context.model.SortDataModel
import kotlinx.coroutines.flow.Flow

interface SortDataSource {
    fun getSortData(
        subscriberName: String,
        market: UserMarket,
        sortCode: String,
        reqId: Int,
        sortFieldIdList: List<String>,
        sortOrder: String,
        startIdx: Int = 0,
        numRecords: Int = 2000,
        filters: List<String> = emptyList(),
        customCodes: List<String> = emptyList(),
    ): Flow<ApiResult<SortDataModel>>
}
