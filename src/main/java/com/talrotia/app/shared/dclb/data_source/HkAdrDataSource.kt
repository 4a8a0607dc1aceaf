/*
 * Declares the HK ADR quote stream: a caller supplies stock codes and a per-stock transform, and
 * each update arrives as a list of MarketAdrData under the default or given subscriber name.
 */
package com.talrotia.app.shared.dclb.data_source

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.MarketAdrData
import kotlinx.coroutines.flow.Flow

interface HkAdrDataSource {
    fun getHkAdrStockData(
        context: Context,
        codes: List<String>,
        transform: (data: Map<String, *>) -> MarketAdrData,
        subscriberName: String = DEFAULT_SUBSCRIBER_NAME,
    ): Flow<ApiResult<List<MarketAdrData>>>

    companion object {
        const val DEFAULT_SUBSCRIBER_NAME = "hk_adr_stock_data"
    }

}
