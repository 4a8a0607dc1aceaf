/*
 * Feeds an upstream industry list result into the industry overview use case under the sector-up
 * subscription and forwards its stream. This matches the sector-down function except for the
 * subscriber name. A Success goes to the use case together with the shared range state flow. Error
 * is re-emitted as a new ApiResult.Error(), and Loading is re-emitted as is.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.dclb.model.MarketIndustryData
import android.content.Context

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryOverviewDataUseCase
import com.talrotia.app.utrade.util.login.ConfigurationUtils

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FlowCollector<ApiResult<List<MarketIndustryData>>>.emitSectorUpStockData(
    result: ApiResult<List<MarketIndustryData>>,
    context: Context,
    useCase: GetMarketHkIndustryOverviewDataUseCase,
    sectorOverviewRange: MutableStateFlow<IntRange?>
) {
    emitAll(
        when (result) {
            is ApiResult.Success -> {
                // Whoever holds the sectorOverviewRange instance can update it later to change
                // which rows are treated as active, and null is permitted by its type.
                useCase(
                    context = context,
                    quotationRight = ConfigurationUtils.currentQuotationRight.hkRight,
                    industryDataList = result.data,
                    activeDataRange = sectorOverviewRange,
                    subscriberName = "market_home_hk_sector_up_stock_data"
                )
            }
            is ApiResult.Error -> flowOf(ApiResult.Error())
            is ApiResult.Loading -> flowOf(ApiResult.Loading)
        }
    )
}
