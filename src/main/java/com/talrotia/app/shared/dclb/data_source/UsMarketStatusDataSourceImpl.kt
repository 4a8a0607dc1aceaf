/*
 * Streams market status for the fixed code "US" on US_CORE, requesting fields "1" and "302".
 * Private helpers do the subscribing and unsubscribing, and both use the same fixed market. Each
 * event whose data is a Map becomes a list of per-code field maps with the original keys
 * discarded. Events whose data is not a Map produce a Success with an empty list.
 */
package com.talrotia.app.shared.dclb.data_source

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.DCL
import com.talrotia.app.shared.dclb.util.AndroidLogger
import com.talrotia.app.shared.dclb.util.dclStreamingResultFlow
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.datacorelibrary.model.IDataModel
import com.talrotia.nsscore.constants.UserMarket
import kotlinx.coroutines.flow.Flow

/**
 * File-private log tag shared by the extract lambda and both helpers.
 */
private const val TAG = "UsMarketStatusDataSource"

/**
 * Streaming US market status data source backed by DCLB SDK.
 *
 * Subscribes to [UserMarket.US_CORE] quote data for code `"US"` with field IDs
 * `"1"` and `"302"`; field `"1"` of every emitted map is set to `"US"`.
 */
object UsMarketStatusDataSourceImpl : UsMarketStatusDataSource {

    override fun getMarketStatus(
        context: Context,
        subscriberName: String,
    ): Flow<ApiResult<List<Map<String, *>>>> =
        dclStreamingResultFlow(
            subscriberName = subscriberName,
            subscribe = { reqCallback -> subscribeMarketStatus(subscriberName, reqCallback) },
            unsubscribe = { unsubscribeMarketStatus(subscriberName) },
            extract = { dm ->
                AndroidLogger.log("[RECEIVED] --- $subscriberName", TAG)
                @Suppress("UNCHECKED_CAST")
                val list = (dm.data() as? Map<*, *>)?.mapNotNull { (key, value) ->
                    if (value != null && key as? String != null) {
                        // Entries whose value is not a Map are skipped.
                        val map = value as? Map<String, *> ?: return@mapNotNull null
                        // map.size is only a capacity hint; adding the extra key may grow the map
                        // beyond it.
                        buildMap<String, Any?>(map.size) {
                            putAll(map)
                            // This is placed after putAll so "US" overwrites any value the event
                            // carried under the converted key for field "1".
                            put("1".toDclFieldKey(), "US")
                        }
                    } else {
                        // Entries with a null value or a non-String key are dropped.
                        null
                    }
                }
                ApiResult.Success(list ?: emptyList(), null, ApiResult.ConnectionTag.Streaming)
            },
        )

    private fun subscribeMarketStatus(
        subscriberName: String,
        callback: IDataModel,
    ) {
        AndroidLogger.log("[SUBSCRIBED] -----> $subscriberName", TAG)
        // The market here must match the one in unsubscribeMarketStatus, because unsubscribing is
        // keyed by name and market.
        DCL.source.quoteDataSubscribe(
            subscriberName,
            callback,
            UserMarket.US_CORE,
            listOf("US"),
            listOf("1", "302"),
        )
    }

    private fun unsubscribeMarketStatus(subscriberName: String) {
        AndroidLogger.log("[UNSUBSCRIBED] <----- $subscriberName", TAG)
        // Unsubscribes by name and US_CORE only, because the code and fields requested were fixed
        // at subscribe time.
        DCL.source.quoteDataUnsubscribe(
            subscriberName,
            UserMarket.US_CORE,
        )
    }
}
