package com.talrotia.app.shared.dclb.data_source

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.nsscore.constants.UserMarket
import kotlinx.coroutines.flow.Flow

/**
 * Streaming combined sort-data + quote-data retriever.
 *
 * Each incoming event is emitted as a list holding the sort data, if the event
 * carries any, followed by the quote data map, if the event data is a map.
 */
interface SortQuoteDataSource {

    /**
     * Subscribes to sort and quote data for [market] under [subscriberName].
     *
     * Each [ApiResult.Success] contains a [List] of:
     * - the sort data model, if present
     * - the quote data map keyed by code, if present
     */
    fun getSortQuoteData(
        subscriberName: String,
        market: UserMarket,
        sortCode: String,
        reqId: Int,
        quoteFieldIdList: List<String>,
        sortFieldIdList: List<String>,
        sortOrder: String,
        startIdx: Int = 0,
        numRecords: Int = 2000,
        filters: List<String> = emptyList(),
        customCodes: List<String> = emptyList(),
    ): Flow<ApiResult<List<Any>>>
}
