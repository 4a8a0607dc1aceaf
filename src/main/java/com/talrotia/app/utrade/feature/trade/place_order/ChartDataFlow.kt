/*
 * Builds the place-order chart stream: for a usable code it follows the view model's interval flow
 * and reloads chart data through chartDataForInterval on every interval change, otherwise it emits
 * one error value.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.data.domain.chart.GetChartDataUseCase
import com.talrotia.app.utrade.util.login.LoginSessionHandler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import com.talrotia.chart.library.data.ChartDataContainer

/**
 * 代码为空或市场为 US 时返回 ApiResult.Error；否则随时间间隔切换加载图表数据。
 */
internal fun chartDataFlow(
    code: StockCode?,
    viewModel: TradePlaceOrderViewModel,
    getQuoteChartData: GetChartDataUseCase,
    loginSessionHandler: LoginSessionHandler,
): Flow<ApiResult<ChartDataContainer>> {
    // US codes get no chart.
    return if (code != null && code.stockMarket != StockMarket.US) {
        // flatMapLatest cancels the load for the previous interval as soon as a new interval
        // arrives, so data for an old interval never reaches the collector after a switch.
        viewModel.interval.flatMapLatest { interval ->
            chartDataForInterval(interval, getQuoteChartData, viewModel, loginSessionHandler, code)
        }
    } else {
        // A null code and a US code both end up here, so collectors get the same argument-less
        // Error and cannot tell the two cases apart.
        flowOf(ApiResult.Error())
    }
}
