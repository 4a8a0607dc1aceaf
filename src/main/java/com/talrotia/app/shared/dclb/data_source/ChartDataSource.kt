/*
 * Declares the chart-data stream contract: subscribe to codes at an interval under a subscriber
 * name, map each update with a caller transform, then unsubscribe by name and market.
 */
package com.talrotia.app.shared.dclb.data_source

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.nsscore.constants.UserMarket
import kotlinx.coroutines.flow.Flow

interface ChartDataSource {

    fun <T : Any> getChartData(
        context: Context,
        market: UserMarket,
        codes: List<String>,
        interval: String,
        transform: (data: Map<String, *>?) -> T,
        subscriberName: String = DEFAULT_SUBSCRIBER_NAME,
    ): Flow<ApiResult<T>>

    /**
     * subscriberName has a default but comes before market, so a caller that omits it must pass
     * market by name.
     */
    fun unsubscribeChartData(
        subscriberName: String = DEFAULT_SUBSCRIBER_NAME,
        market: UserMarket,
    )

    companion object {
        const val DEFAULT_SUBSCRIBER_NAME = "chart_data"
    }

}
