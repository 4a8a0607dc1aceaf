/*
 * Resolves ranked stock codes into a stream of stock data for the Hong Kong ranking section. The
 * when picks the flow first, and emitAll then forwards it. Success passes the codes and a range
 * flow to the use case, while Error and Loading become single-value flows.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.StockCode
import android.content.Context

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkStockRankingDataUseCase
import com.talrotia.app.utrade.util.login.ConfigurationUtils

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FlowCollector<ApiResult<List<StockDataNew>>>.emitStockRankingData(
    result: ApiResult<List<StockCode>>,
    context: Context,
    useCase: GetMarketHkStockRankingDataUseCase,
    range: Flow<IntRange?>
) {
    // Here the range is a plain Flow rather than a MutableStateFlow, so this function can only
    // read it.
    val flow = when (result) {
        is ApiResult.Success -> useCase.invoke(
            context = context,
            quotationRight = ConfigurationUtils.currentQuotationRight.hkRight,
            codes = result.data,
            activeDataRange = range,
            subscriberName = "market_home_hk_stock_ranking_data"
        )
        is ApiResult.Error -> flowOf(ApiResult.Error())
        is ApiResult.Loading -> flowOf(ApiResult.Loading)
    }
    emitAll(flow)
}
