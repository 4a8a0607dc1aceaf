/*
 * Turns an upstream hot-concept sector result into a stream of per-sector stock data for the Hong
 * Kong market home screen. Error and Loading are passed on as one-value flows. Success hands the
 * formatted sectors to the use case, and everything that use case emits is forwarded to this
 * collector.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.utrade.data.domain.FormattedSectorData
import android.content.Context

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.data.domain.GetMarketHkSimpleHotConceptDataUseCase
import com.talrotia.app.utrade.util.login.ConfigurationUtils

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FlowCollector<ApiResult<List<MarketSectorData>>>.emitHotConceptStockData(
    result: ApiResult<List<FormattedSectorData>>,
    context: Context,
    useCase: GetMarketHkSimpleHotConceptDataUseCase
) {
    emitAll(
        when (result) {
            is ApiResult.Error -> flowOf(ApiResult.Error())
            is ApiResult.Loading -> flowOf(ApiResult.Loading)
            is ApiResult.Success -> {
                // The quote type is read from ConfigurationUtils.HK each time a Success arrives,
                // so a changed setting applies from the next upstream result on.
                useCase(
                    context = context,
                    quotationRight = ConfigurationUtils.HK.currentQuoteType,
                    sectors = result.data,
                    subscriberName = "market_home_hk_hot_sector_stock_data"
                )
            }
        }
    )
}
