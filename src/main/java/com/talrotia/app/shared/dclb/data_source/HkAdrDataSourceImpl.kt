/*
 * Streams HK ADR quotes through dclStreamingResultFlow. subscribe checks the code count and
 * registers a quote subscription in the HK market with a fixed set of field ids. unsubscribe drops
 * it by subscriber name. extract converts each update into a list of MarketAdrData. The market is
 * always UserMarket.HK, so callers pass only codes.
 */
@file:JvmName("HkAdrDataSourceKt")

package com.talrotia.app.shared.dclb.data_source

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.DCL
import com.talrotia.app.shared.dclb.model.MarketAdrData
import com.talrotia.app.shared.dclb.util.AndroidLogger
import com.talrotia.app.shared.dclb.util.dclStreamingResultFlow
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.datacorelibrary.model.IDataModel
import com.talrotia.nsscore.constants.UserMarket
import kotlinx.coroutines.flow.Flow

object HkAdrDataSourceImpl : HkAdrDataSource {
    override fun getHkAdrStockData(
        context: Context,
        codes: List<String>,
        transform: (data: Map<String, *>) -> MarketAdrData,
        subscriberName: String,
    ): Flow<ApiResult<List<MarketAdrData>>> {
        return dclStreamingResultFlow(
            subscriberName = subscriberName,
            subscribe = { callback ->
                subscribeHkAdrStockData(subscriberName, codes, callback)
            },
            unsubscribe = {
                unsubscribeHkAdrStockData(subscriberName)
            },
            extract = { data ->
                AndroidLogger.log("[RECEIVED] --- $subscriberName", TAG)
                val map: Map<String, Any?>? = data.data() as? Map<String, Any?>
                // Each entry is keyed by stock code; the code is copied into the field map before transforming
                val transformedList = map?.mapNotNull {
                    // An entry is dropped when its value is null, its key is not a String or its
                    // value is not a Map; toMutableMap makes a copy, so the received map is left
                    // unmodified. For example, a payload with one null entry and one map entry
                    // yields a one-item list.
                    it.value?.let { dataMap ->
                        val key = it.key as? String ?: return@mapNotNull null
                        val copyMap = (dataMap as? Map<String, Any?>)?.toMutableMap() ?: return@mapNotNull null
                        copyMap.put(toDclFieldKey("1"), key)
                        val transform = transform(copyMap)
                        transform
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

    private fun subscribeHkAdrStockData(
        subscriberName: String,
        codes: List<String>,
        callback: IDataModel,
    ) {
        AndroidLogger.log("[SUBSCRIBED] -----> $subscriberName | $codes", TAG)
        // When more than 20 codes are given, this throws IllegalArgumentException after logging
        // and before anything is registered; an empty list passes.
        require(codes.size <= 20) { "Subscribed code count over 20." }
        DCL.source.quoteDataSubscribe(
            subscriberName,
            callback,
            UserMarket.HK,
            codes,
            listOf("1", "2", "3", "4", "34", "49", "36", "90", "91", "107")
        )
    }

    private fun unsubscribeHkAdrStockData(subscriberName: String) {
        AndroidLogger.log("[UNSUBSCRIBED] <----- $subscriberName", TAG)
        DCL.source.quoteDataUnsubscribe(subscriberName, UserMarket.HK)
    }

}

private const val TAG = "HkAdrDataSource"
