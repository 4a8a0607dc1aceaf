/*
 * Streams Hong Kong market quote data from DCL.source as Kotlin flows of ApiResult. Each public
 * method wraps a raw flow built by dclStreamingResultFlow, which subscribes under subscriberName
 * with a fixed list of field ids, turns each callback payload into model objects keyed by code,
 * and unsubscribes through the given lambda. The outer layer merges those partial updates into
 * state that lives only for one collection. An entry already held is passed to updateWith, and a
 * new code is stored as it arrives. Error and Loading results pass through unchanged.
 */
package com.talrotia.app.shared.dclb.data_source

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.DCL
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.shared.dclb.model.IndustryAduiData
import com.talrotia.app.shared.dclb.model.MarketTurnoverData
import com.talrotia.app.shared.dclb.model.toIndexListData
import com.talrotia.app.shared.dclb.model.toIndustryAduiData
import com.talrotia.app.shared.dclb.model.toMarketTurnoverData
import com.talrotia.app.shared.dclb.model.updateWith
import com.talrotia.app.shared.dclb.util.AndroidLogger
import com.talrotia.app.shared.dclb.util.dclStreamingResultFlow
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.datacorelibrary.model.IDataModel
import com.talrotia.nsscore.constants.UserMarket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.runningReduce

/**
 * Stateless singleton; all accumulated data lives inside each flow collection, so separate
 * collectors never share merged state.
 */
object MarketHkDataSourceImpl : MarketHkDataSource {

    override fun getHkMarketIndexData(
        context: Context,
        codes: List<String>,
        subscriberName: String
    ): Flow<ApiResult<List<IndexListData>>> {
        // The flow builder is cold, so every collector gets its own dataMap and triggers its own
        // subscription through the raw flow.
        return flow {
            // Keeps the order of the requested codes; entries stay null until data arrives
            val dataMap = codes.associateWith { null as IndexListData? }.toMutableMap()

            // associateWith collapses duplicate codes to one slot, and a code that appears in the
            // payload but was not requested is added after the requested ones.
            getHkMarketIndexRawData(context, codes, subscriberName).collect { result ->
                when (result) {
                    is ApiResult.Success -> {
                        result.data.forEach { (code, newData) ->
                            val previous = dataMap[code]
                            // First data for a code is stored as is; later updates go through
                            // updateWith on the stored object, whose return value is not used.
                            if (previous == null) {
                                dataMap[code] = newData
                            } else {
                                previous.updateWith(newData)
                            }
                        }

                        // A new filtered list is emitted on every update. For example, with codes
                        // [A, B, C], a first update carrying only B emits [B], and a later update
                        // carrying A emits [A, B].
                        emit(ApiResult.Success(dataMap.values.filterNotNull()))
                    }
                    is ApiResult.Error -> emit(result)
                    is ApiResult.Loading -> emit(result)
                }
            }
        }
    }

    /**
     * Raw per-callback layer: each Success holds only the codes present in that one payload, with
     * no merging.
     */
    internal fun getHkMarketIndexRawData(
        context: Context,
        codes: List<String>,
        subscriberName: String
    ): Flow<ApiResult<Map<String, IndexListData>>> {
        fun subscribeHkMarketIndexData(subscriberName: String, codes: List<String>, callback: IDataModel) {
            AndroidLogger.log("[SUBSCRIBED] -----> $subscriberName", "MarketHkDataSource")
            // `callback` is the IDataModel handed in by dclStreamingResultFlow as `it`; the fields
            // requested are the listed ids.
            DCL.source.quoteDataSubscribe(
                subscriberName,
                callback,
                UserMarket.HK,
                codes,
                listOf(
                    "1",
                    "2",
                    "3",
                    "4",
                    "34",
                    "36",
                    "37",
                    "40",
                    "41",
                    "42"
                )
            )
        }

        fun unsubscribeHkMarketIndexData(subscriberName: String) {
            AndroidLogger.log("[UNSUBSCRIBED] <----- $subscriberName", "MarketHkDataSource")
            DCL.source.quoteDataUnsubscribe(subscriberName, UserMarket.HK)
        }

        // The same subscriberName is used for both subscribe and unsubscribe, so the unsubscribe
        // call matches this subscription.
        return dclStreamingResultFlow(
            subscriberName = subscriberName,
            subscribe = { subscribeHkMarketIndexData(subscriberName, codes, it) },
            unsubscribe = { unsubscribeHkMarketIndexData(subscriberName) },
            extract = { result ->
                AndroidLogger.log("[RECEIVED] --- $subscriberName", "MarketHkDataSource")

                val dataMap = (result.data() as? Map<*, *>)
                    ?.mapNotNull { (code, fields) ->
                        val codeStr = code as? String ?: return@mapNotNull null
                        // Entries whose key is not a String or whose value is not a map are
                        // dropped silently.
                        val fieldMap = fields as? Map<*, *> ?: return@mapNotNull null

                        val mutable = fieldMap.toMutableMap()
                        // The map key is written under field "1", overwriting any value there, so
                        // the converter always sees the code.
                        mutable[toDclFieldKey("1")] = codeStr

                        // Codes whose conversion returns null are left out; a non-map or empty
                        // payload still yields Success with an empty map.
                        val indexData = (mutable as Map<String, Any>).toIndexListData(context)
                            ?: return@mapNotNull null
                        codeStr to indexData
                    }
                    ?.toMap()
                    .orEmpty()

                ApiResult.Success(
                    dataMap,
                    connectionTag = ApiResult.ConnectionTag.Streaming
                )
            }
        )
    }

    override fun getHkMarketIndustryAduiData(
        context: Context,
        code: String,
        subscriberName: String
    ): Flow<ApiResult<IndustryAduiData>> {
        return flow {
            // Starts with one null slot for the requested code, so that code comes first in
            // iteration order.
            val map = mutableMapOf<String, IndustryAduiData?>(code to null)
            getHkMarketIndustryAduiRawData(context, code, subscriberName).collect { result ->
                when (result) {
                    is ApiResult.Success -> {
                        // The lambda's `code` shadows the parameter, so every key in the payload
                        // is stored, not just the requested one.
                        result.data.forEach { (code, newData) ->
                            map[code]?.let { it.updateWith(newData) } ?: run {
                                map[code] = newData
                            }
                        }
                        // Picks the first non-null value in insertion order, which is the
                        // requested code once it has data.
                        val data = map.values.filterNotNull().firstOrNull()

                        // A Success whose map has no usable entry yet is turned into a bare Error,
                        // so callers see an error until parsed data exists.
                        emit(
                            if (data != null) ApiResult.Success(data)
                            else ApiResult.Error()
                        )
                    }
                    is ApiResult.Error -> emit(result)
                    is ApiResult.Loading -> emit(result)
                }
            }

        }
    }

    internal fun getHkMarketIndustryAduiRawData(
        context: Context,
        code: String,
        subscriberName: String
    ): Flow<ApiResult<Map<String, IndustryAduiData>>> {
        fun subscribeHkMarketIndustryAduiData(subscriberName: String, code: String, callback: IDataModel) {
            AndroidLogger.log("[SUBSCRIBED] -----> $subscriberName", "MarketHkDataSource")
            // Subscribes only the single code, with two field ids.
            DCL.source.quoteDataSubscribe(
                subscriberName,
                callback,
                UserMarket.HK,
                listOf(code),
                listOf(
                    "1",
                    "160"
                )
            )
        }

        fun unsubscribeHkMarketIndustryAduiData(subscriberName: String) {
            AndroidLogger.log("[UNSUBSCRIBED] <----- $subscriberName", "MarketHkDataSource")
            DCL.source.quoteDataUnsubscribe(subscriberName, UserMarket.HK)
        }

        return dclStreamingResultFlow(
            subscriberName = subscriberName,
            subscribe = { subscribeHkMarketIndustryAduiData(subscriberName, code, it) },
            unsubscribe = { unsubscribeHkMarketIndustryAduiData(subscriberName) },
            extract = { result ->
                AndroidLogger.log("[RECEIVED] --- $subscriberName", "MarketHkDataSource")

                val dataMap = (result.data() as? Map<*, *>)
                    ?.mapNotNull { (key, value) ->
                        val code = key as? String ?: return@mapNotNull null
                        val fieldMap = value as? Map<*, *> ?: return@mapNotNull null

                        val mutable = fieldMap.toMutableMap()
                        // Same key injection as the index path: the payload's code goes under
                        // field "1" before conversion.
                        mutable[toDclFieldKey("1")] = code
                        val industryAduiData =
                            (mutable as Map<String, Any>).toIndustryAduiData() ?: return@mapNotNull null
                        code to industryAduiData
                    }
                    ?.toMap()
                    .orEmpty()

                ApiResult.Success(
                    data = dataMap,
                    connectionTag = ApiResult.ConnectionTag.Streaming
                )
            }
        )
    }

    override fun getHkMarketTurnoverData(
        codes: List<String>,
        subscriberName: String
    ): Flow<ApiResult<Map<String, MarketTurnoverData>>> {
        // runningReduce emits the first upstream item unchanged and then combines each later item
        // with the last emitted value, so the map grows as updates arrive.
        return getHkMarketTurnoverRawData(codes, subscriberName).runningReduce { _last, newData ->
            if (newData is ApiResult.Error || newData is ApiResult.Loading) {
                // Error or Loading replaces the accumulator, and the next Success then merges into
                // whatever successData that result exposes.
                newData
            } else {
                // When the previous value has no successData, the `?:` branch makes the new map
                // the accumulator.
                val successData = _last.successData
                // Only Success can reach here, because Error and Loading were handled above.
                val newDataSuccess = newData as ApiResult.Success

                // Merges the update into the previously accumulated map
                ApiResult.Success(
                    data = successData?.apply {
                        // apply writes into the map taken from _last and returns it. Existing
                        // codes are updated through updateWith, and new codes are inserted.
                        newDataSuccess.data.forEach { (code, newData) ->
                            this[code]?.let { it.updateWith(newData) } ?: run {
                                this[code] = newData
                            }
                        }
                    } ?: newDataSuccess.data,
                    newDataSuccess.timeTag,
                    newDataSuccess.connectionTag
                )
            }
        }
    }

    /**
     * Returns MutableMap so the reducer above can insert new codes into the accumulated map.
     */
    private fun getHkMarketTurnoverRawData(
        codes: List<String>,
        subscriberName: String
    ): Flow<ApiResult<MutableMap<String, MarketTurnoverData>>> {
        fun subscribeHkMarketTurnover(subscriberName: String, codes: List<String>, callback: IDataModel) {
            AndroidLogger.log("[SUBSCRIBED] -----> $subscriberName", "MarketHkDataSource")
            DCL.source.quoteDataSubscribe(
                subscriberName,
                callback,
                UserMarket.HK,
                codes,
                listOf(
                    "1",
                    "37",
                    "93",
                    "94"
                )
            )
        }

        fun unsubscribeHkMarketTurnover(subscriberName: String) {
            AndroidLogger.log("[UNSUBSCRIBED] <----- $subscriberName", "MarketHkDataSource")
            DCL.source.quoteDataUnsubscribe(subscriberName, UserMarket.HK)
        }

        return dclStreamingResultFlow(
            subscriberName = subscriberName,
            subscribe = { subscribeHkMarketTurnover(subscriberName, codes, it) },
            unsubscribe = { unsubscribeHkMarketTurnover(subscriberName) },
            extract = { result ->
                AndroidLogger.log("[RECEIVED] --- $subscriberName", "MarketHkDataSource")

                val resultMarketTurnoverList = mutableMapOf<String, MarketTurnoverData>()

                mutableListOf<MarketTurnoverData>().also {
                    (result.data() as? Map<*, *>)?.forEach { (code, fields) ->
                        val codeStr = code as? String ?: return@forEach
                        // Entries whose key is not a String or whose value is not a map are
                        // skipped.
                        val fieldMap = fields as? Map<*, *> ?: return@forEach

                        val mutable = fieldMap.toMutableMap()
                        // Puts the code under field "1" before conversion, as the other two
                        // streams do.
                        mutable[toDclFieldKey("1")] = codeStr

                        val marketTurnoverData =
                            (mutable as Map<String, Any?>).toMarketTurnoverData() ?: return@forEach
                        val marketTurnoverDataSource = resultMarketTurnoverList.put(
                            codeStr,
                            marketTurnoverData
                        )
                        if (marketTurnoverDataSource != null) it.add(marketTurnoverDataSource)
                    }
                }
                ApiResult.Success(
                    data = resultMarketTurnoverList,
                    connectionTag = ApiResult.ConnectionTag.Streaming
                )
            }
        )
    }

}
