package com.talrotia.app.utrade.feature.market.hk

import android.content.Context

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.data.domain.GetMarketHkSimpleHotConceptDataUseCase
import com.talrotia.app.utrade.util.login.ConfigurationUtils

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalCoroutinesApi::class)
private suspend fun FlowCollector<ApiResult<List<MarketHotSectorUi>>>.emitHotConceptStockData(
    result: ApiResult<List<String>>,
    context: Context,
    useCase: GetMarketHkSimpleHotConceptDataUseCase
) {
    // Only Success starts the concept data request, using the current quote type rather than the
    // quote right. Error and Loading each emit one value, and a new Error() drops the incoming
    // error's contents.
    emitAll(
        when (result) {
            is ApiResult.Error -> flowOf(ApiResult.Error())
            is ApiResult.Loading -> flowOf(ApiResult.Loading)
            is ApiResult.Success -> {
                useCase(
                    context = context,
                    quoteType = ConfigurationUtils.HK.currentQuoteType,
                    stockCodes = result.data,
                    tag = "market_home_hk_hot_sector_stock_data"
                )
            }
        }
    )
}
