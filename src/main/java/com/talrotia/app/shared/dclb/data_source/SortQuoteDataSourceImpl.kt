/*
 * Turns the DCL sort-quote subscription into a Flow of ApiResult values holding untyped lists. For
 * each event, the extract lambda adds the SortDataModel first if there is one, then a
 * code-to-fields map if the event data is a Map. This extract never returns null, so every event
 * produces a Success, possibly holding an empty list. Consumers must tell the list elements apart
 * by their runtime type, because the list is List<Any>.
 */
package com.talrotia.app.shared.dclb.data_source

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.DCL
import com.talrotia.app.shared.dclb.util.AndroidLogger
import com.talrotia.app.shared.dclb.util.dclStreamingResultFlow
import com.talrotia.app.shared.dclb.util.extractSortData
import com.talrotia.nsscore.constants.UserMarket
import kotlinx.coroutines.flow.Flow

/**
 * File-private log tag for this implementation's log lines.
 */
private const val TAG = "SortQuoteDataSource"

/**
 * Streaming implementation of [SortQuoteDataSource] backed by [com.talrotia.app.shared.dclb.DCL].
 *
 * Calls `DCL.source.sortQuoteSubscribe` with the given subscriberName. Each incoming
 * event is emitted as an [ApiResult.Success] wrapping a list of:
 * - the sort data model, if the event carries one
 * - a map of code to quote fields, if the event data is a map
 */
object SortQuoteDataSourceImpl : SortQuoteDataSource {

    /**
     * Arguments are forwarded positionally to sortQuoteSubscribe, with quote fields before sort
     * fields, so their order must match that call.
     */
    override fun getSortQuoteData(
        subscriberName: String,
        market: UserMarket,
        sortCode: String,
        reqId: Int,
        quoteFieldIdList: List<String>,
        sortFieldIdList: List<String>,
        sortOrder: String,
        startIdx: Int,
        numRecords: Int,
        filters: List<String>,
        customCodes: List<String>,
    ): Flow<ApiResult<List<Any>>> {
        // Subscribe and unsubscribe both key on subscriberName, and unsubscribe also keys on
        // market, so those values must be the same in both calls.
        return dclStreamingResultFlow(
            subscriberName = subscriberName,
            subscribe = { reqCallback ->
                AndroidLogger.log("[SUBSCRIBED] -----> $subscriberName", TAG)
                DCL.source.sortQuoteSubscribe(
                    subscriberName, reqCallback,
                    market, sortCode, reqId, quoteFieldIdList, sortFieldIdList,
                    sortOrder, startIdx, numRecords, filters, customCodes,
                )
            },
            unsubscribe = {
                AndroidLogger.log("[UNSUBSCRIBED] <----- $subscriberName", TAG)
                DCL.source.sortQuoteUnsubscribe(
                    subscriberName, market
                )
            },
            extract = { dm ->
                AndroidLogger.log("[RECEIVED] --- $subscriberName", TAG)
                val results = mutableListOf<Any>()
                dm.extractSortData()?.let { results.add(it) }
                (dm.data() as? Map<*, *>)
                    ?.mapNotNull { (key, value) ->
                        if (value == null) return@mapNotNull null
                        // Entries with non-String keys are dropped. For example, {"A": {..}, "B":
                        // null, 5: {..}} keeps only "A".
                        val code = key as? String ?: return@mapNotNull null
                        // Entries whose value is not itself a Map are dropped rather than failing
                        // the event.
                        val fields = value as? Map<*, *> ?: return@mapNotNull null
                        // associate turns these pairs back into a map; the keys are unique because
                        // they come from a Map.
                        code to fields
                    }
                    ?.associate { it }
                    ?.let {
                        // Runs whenever data() is a Map, even if every entry was filtered out, so
                        // the list can end with an empty map.
                        results.add(it)
                    }
                ApiResult.Success(results, null, ApiResult.ConnectionTag.Streaming)
            },
        )
    }
}
