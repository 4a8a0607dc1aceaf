/*
 * Declares three HK market streams, each under a subscriber name: an index list for several codes,
 * industry data for one code, and turnover data as a map with String keys.
 */
package com.talrotia.app.shared.dclb.data_source

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.shared.dclb.model.IndustryAduiData
import com.talrotia.app.shared.dclb.model.MarketTurnoverData
import kotlinx.coroutines.flow.Flow

interface MarketHkDataSource {
    // HK Index List
    fun getHkMarketIndexData(
        context: Context,
        codes: List<String>,
        subscriberName: String = DEFAULT_HK_MARKET_INDEX_SUBSCRIBER_NAME,
    ): Flow<ApiResult<List<IndexListData>?>>

    // HK Industry
    fun getHkMarketIndustryAduiData(
        context: Context,
        code: String,
        subscriberName: String = DEFAULT_HK_MARKET_INDUSTRY_ADUI_SUBSCRIBER_NAME,
    ): Flow<ApiResult<IndustryAduiData?>>

    // HK Turnover
    fun getHkMarketTurnoverData(
        codes: List<String>,
        subscriberName: String = DEFAULT_HK_MARKET_TURNOVER_SUBSCRIBER_NAME,
    ): Flow<ApiResult<Map<String, MarketTurnoverData>>>


    /**
     * These defaults are private, so code outside the interface can use them only by omitting
     * subscriberName; two callers that both omit it share the same name.
     */
    companion object {
        private const val DEFAULT_HK_MARKET_INDEX_SUBSCRIBER_NAME = "hk_market_index"
        private const val DEFAULT_HK_MARKET_INDUSTRY_ADUI_SUBSCRIBER_NAME =
            "hk_market_stock_ranking"
        private const val DEFAULT_HK_MARKET_TURNOVER_SUBSCRIBER_NAME = "hk_market_turnover"
    }
}
