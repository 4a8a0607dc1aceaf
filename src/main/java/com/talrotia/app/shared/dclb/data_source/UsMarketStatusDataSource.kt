package com.talrotia.app.shared.dclb.data_source

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import kotlinx.coroutines.flow.Flow

/**
 * Data source for US market status via DCLB.
 *
 * Subscribes to quote data for [UserMarket.US_CORE]
 * with field IDs `["1", "302"]`, receiving real-time market status updates.
 */
interface UsMarketStatusDataSource {

    /**
     * Streams US market status updates under [subscriberName].
     */
    fun getMarketStatus(
        context: Context,
        subscriberName: String = DEFAULT_SUBSCRIBER_NAME,
    ): Flow<ApiResult<List<Map<String, *>>>>

    companion object {
        // Every caller that omits subscriberName subscribes and unsubscribes under this same name.
        const val DEFAULT_SUBSCRIBER_NAME = "us_market_status"
    }
}
