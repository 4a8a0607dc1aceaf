/*
 * Streams chart data by handing dclStreamingResultFlow three lambdas. subscribe registers the
 * supplied IDataModel callback with DCL.source for the given codes and interval. unsubscribe
 * removes the subscription by name and market. extract turns each received model into a streaming
 * ApiResult.Success. The @file:JvmName sets the JVM class name for this file's top-level TAG.
 */
@file:JvmName("ChartDataSourceKt")

package com.talrotia.app.shared.dclb.data_source

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.DCL
import com.talrotia.app.shared.dclb.util.AndroidLogger
import com.talrotia.app.shared.dclb.util.dclStreamingResultFlow
import com.talrotia.datacorelibrary.model.IDataModel
import com.talrotia.nsscore.constants.UserMarket
import kotlinx.coroutines.flow.Flow

object ChartDataSourceImpl : ChartDataSource {
    override fun <T : Any> getChartData(
        context: Context,
        market: UserMarket,
        codes: List<String>,
        interval: String,
        transform: (Map<String, *>?) -> T,
        subscriberName: String,
    ): Flow<ApiResult<T>> {
        // The transform runs on every update, even when no map arrives: if data or its payload is
        // null, or the payload is not a Map, transform receives null and must cope with it.
        return dclStreamingResultFlow(
            subscriberName = subscriberName,
            subscribe = { callback ->
                subscribeChartData(subscriberName, market, codes, interval, callback)
            },
            unsubscribe = {
                unsubscribeChartData(subscriberName, market)
            },
            extract = { data ->
                AndroidLogger.log("[RECEIVED] --- $subscriberName", TAG)
                ApiResult.Success(
                    transform(data?.data() as? Map<String, *>),
                    null,
                    ApiResult.ConnectionTag.Streaming,
                )
            }
        )
    }

    private fun subscribeChartData(
        subscriberName: String,
        market: UserMarket,
        codes: List<String>,
        interval: String,
        callback: IDataModel,
    ) {
        AndroidLogger.log("[SUBSCRIBED] -----> $subscriberName | $codes", TAG)
        // The fixed trailing arguments are the same for every chart subscription, and the caller
        // cannot change them.
        DCL.source.chartDataSubscribe(
            subscriberName,
            callback,
            market,
            codes,
            interval,
            0,
            "STREAM_SNAP",
            false,
            false,
        )
    }

    override fun unsubscribeChartData(subscriberName: String, market: UserMarket) {
        AndroidLogger.log("[UNSUBSCRIBED] <----- $subscriberName", TAG)
        DCL.source.chartDataUnsubscribe(subscriberName, market)
    }

}

private const val TAG = "ChartDataSource"
