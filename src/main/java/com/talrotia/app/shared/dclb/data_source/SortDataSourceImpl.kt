/*
 * Turns the DCL sort subscription into a cold Flow of ApiResult values. Callers' parameters pass
 * straight through to sortSubscribe. dclStreamingResultFlow receives three lambdas: one to
 * subscribe, which gets the request callback from that helper, one to unsubscribe and one to
 * extract data from each event. The extract lambda returns null when an event has no sort data.
 * Unsubscribing passes only subscriberName and market, so both must match the values used to
 * subscribe.
 */
package com.talrotia.app.shared.dclb.data_source

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.DCL
import com.talrotia.app.shared.dclb.util.AndroidLogger
import com.talrotia.app.shared.dclb.util.dclStreamingResultFlow
import com.talrotia.app.shared.dclb.util.extractSortData
import com.talrotia.nsscore.constants.UserMarket
import com.talrotia.nsscore.context.model.SortDataModel
import kotlinx.coroutines.flow.Flow

/**
 * File-private log tag shared by the subscribe, unsubscribe and receive log lines below.
 */
private const val TAG = "SortDataSource"

/**
 * Streaming sort-data retriever backed by [com.talrotia.app.shared.dclb.DCL].
 *
 * Subscribes through `DCL.source.sortSubscribe` and unsubscribes through
 * `DCL.source.sortUnsubscribe`; events without sort data are not emitted.
 */
object SortDataSourceImpl : SortDataSource {

    /**
     * Every argument is forwarded positionally, so the order here must match sortSubscribe's
     * parameter order.
     */
    override fun getSortData(
        subscriberName: String,
        market: UserMarket,
        sortCode: String,
        reqId: Int,
        sortFieldIdList: List<String>,
        sortOrder: String,
        startIdx: Int,
        numRecords: Int,
        filters: List<String>,
        customCodes: List<String>,
    ): Flow<ApiResult<SortDataModel>> {
        // Each Success carries null as its second argument and the Streaming tag. Logging happens
        // before each DCL call, so subscribe and unsubscribe are logged even if those calls fail.
        return dclStreamingResultFlow(
            subscriberName = subscriberName,
            subscribe = { reqCallback ->
                AndroidLogger.log("[SUBSCRIBED] -----> $subscriberName", TAG)
                DCL.source.sortSubscribe(
                    subscriberName,
                    reqCallback,
                    market,
                    sortCode,
                    reqId,
                    sortFieldIdList,
                    sortOrder,
                    startIdx,
                    numRecords,
                    filters,
                    customCodes,
                )
            },
            unsubscribe = {
                AndroidLogger.log("[UNSUBSCRIBED] <----- $subscriberName", TAG)
                DCL.source.sortUnsubscribe(subscriberName, market)
            },
            extract = { dm ->
                AndroidLogger.log("[RECEIVED] --- $subscriberName", TAG)
                dm.extractSortData()?.let { data ->
                    ApiResult.Success(data, null, ApiResult.ConnectionTag.Streaming)
                }
            },
        )
    }
}
