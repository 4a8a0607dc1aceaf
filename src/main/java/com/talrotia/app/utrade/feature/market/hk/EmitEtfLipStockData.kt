package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.data.domain.GetMarketHkEtfLipStockDataUseCase
import com.talrotia.app.utrade.util.login.ConfigurationUtils

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Loading and Error pass straight through without calling the data use case; only Success triggers
 * a request.
 */
suspend fun FlowCollector<Any?>.emitEtfLipStockData(
    getEtfStockData: GetMarketHkEtfLipStockDataUseCase,
    model: MarketHKViewModel,
    result: ApiResult<Any?>
) {
    when (result) {
        is ApiResult.Loading -> flowOf(ApiResult.Loading)
        // The upstream failure is wrapped as the cause of a new exception
        is ApiResult.Error -> flowOf(ApiResult.Error(Exception(result.exception)))
        is ApiResult.Success -> {
            // The cast checks only that data is a List, not its element type. ETF and LIP data
            // share one cache key.
            getEtfStockData(
                context = model.applicationContext,
                quoteType = ConfigurationUtils.HK.currentQuoteType,
                firstLevelStockCode = result.data as List<String>,
                range = model.etfActiveDataRange,
                cacheStorageKey = "market_home_hk_etf_lip_stock_data"
            )
        }
    }.let { emitAll(it) }
}
