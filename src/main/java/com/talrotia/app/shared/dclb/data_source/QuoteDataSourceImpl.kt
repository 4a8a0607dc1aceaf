/*
 * Streams quotes for any market through dclStreamingResultFlow. subscribe checks the code count
 * and registers the caller's field ids. unsubscribe drops the subscription by name and market.
 * extract returns each update as a list of field maps. Unlike the HK ADR source, no transform is
 * applied; the only change to each map is filling in the code field when it is absent.
 */
@file:JvmName("QuoteDataSourceKt")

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

object QuoteDataSourceImpl : QuoteDataSource {
    override fun getQuoteData(
        context: Context,
        market: UserMarket,
        codes: List<String>,
        fieldIds: List<String>,
        subscriberName: String,
    ): Flow<ApiResult<List<Map<String, *>>>> {
        // This is computed once per call, before the flow is returned, so every update in this
        // flow uses the same market check.
        val isUs = market == UserMarket.US_CORE || market == UserMarket.US_PRE || market == UserMarket.US_POST
        return dclStreamingResultFlow(
            subscriberName = subscriberName,
            subscribe = { callback ->
                subscribeQuoteData(subscriberName, market, codes, fieldIds, callback)
            },
            unsubscribe = {
                unsubscribeQuoteData(subscriberName, market)
            },
            extract = { data ->
                AndroidLogger.log("[RECEIVED] --- $subscriberName", TAG)
                val map: Map<String, Any?>? = data.data() as? Map<String, Any?>
                val transformedList = map?.mapNotNull {
                    // Entries with a null value, a non-String key or a non-map value are dropped;
                    // each kept map is a copy, so the received data is not changed.
                    it.value?.let { dataMap ->
                        var key = it.key as? String ?: return@mapNotNull null
                        val copyMap =
                            (dataMap as? Map<String, Any?>)?.toMutableMap() ?: return@mapNotNull null
                        // Fill in the code field when missing; US codes get the "US." prefix
                        if (!copyMap.containsKey(toDclFieldKey("1"))) {
                            // For example, under US_PRE the key AAPL is stored as US.AAPL while
                            // US.AAPL stays as it is; under any non-US market the key is stored
                            // unchanged.
                            if (isUs && !key.startsWith("US.")) key = "US.$key"
                            copyMap.put(toDclFieldKey("1"), key)
                        }
                        copyMap
                    }
                }
                ApiResult.Success(
                    transformedList ?: emptyList(),
                    null,
                    ApiResult.ConnectionTag.Streaming,
                )
            }
        )
    }

    private fun subscribeQuoteData(
        subscriberName: String,
        market: UserMarket,
        codes: List<String>,
        fieldIds: List<String>,
        callback: IDataModel,
    ) {
        AndroidLogger.log("[SUBSCRIBED] -----> $subscriberName | $codes", TAG)
        // More than 20 codes throw IllegalArgumentException before anything is registered.
        require(codes.size <= 20) { "Subscribed code count over 20." }
        DCL.source.quoteDataSubscribe(
            subscriberName,
            callback,
            market,
            codes,
            fieldIds
        )
    }

    private fun unsubscribeQuoteData(subscriberName: String, market: UserMarket) {
        AndroidLogger.log("[UNSUBSCRIBED] <----- $subscriberName", TAG)
        DCL.source.quoteDataUnsubscribe(subscriberName, market)
    }

}

private const val TAG = "QuoteDataSource"
