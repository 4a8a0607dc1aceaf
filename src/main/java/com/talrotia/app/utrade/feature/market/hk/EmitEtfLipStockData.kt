/*
 * Turns a stock-code result into a flow of stock-data results and re-emits that flow into the
 * calling collector. Loading and Error each pass through as a single-value flow. Only Success
 * starts the data query, which uses the codes, the current HK quotation right and the view model's
 * ETF active data range.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.data.domain.GetMarketHkEtfLipStockDataUseCase
import com.talrotia.app.utrade.util.login.ConfigurationUtils

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<ApiResult<List<StockDataNew>>>.emitEtfLipStockData(
    getEtfStockData: GetMarketHkEtfLipStockDataUseCase,
    model: MarketHKViewModel,
    result: ApiResult<List<StockCode>>
) {
    // Every branch yields a Flow, so the single emitAll below handles all three ApiResult cases
    // alike.
    when (result) {
        is ApiResult.Loading -> flowOf(ApiResult.Loading)
        // The upstream failure is wrapped as the cause of a new exception
        is ApiResult.Error -> flowOf(ApiResult.Error(Exception(result.exception)))
        is ApiResult.Success -> {
            // ETF and LIP data share one subscriber name.
            getEtfStockData(
                context = model.applicationContext,
                quotationRight = ConfigurationUtils.HK.currentQuoteType,
                codes = result.data,
                activeDataRange = model.etfActiveDataRange,
                subscriberName = "market_home_hk_etf_lip_stock_data"
            )
        }
    }.let { emitAll(it) }
}
