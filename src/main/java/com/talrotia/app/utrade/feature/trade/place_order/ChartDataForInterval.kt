/*
 * Sends one chart request to GetChartDataUseCase, combining the interval and code from
 * chartDataFlow with the app context, the current quotation right and the chart credentials from
 * the login session.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.data.domain.chart.GetChartDataUseCase
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.chart.library.data.config.Interval

import kotlinx.coroutines.flow.Flow
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.chart.library.data.ChartDataContainer

/**
 * 按指定时间间隔加载下单页图表数据。
 */
internal fun chartDataForInterval(
    interval: Interval,
    getQuoteChartData: GetChartDataUseCase,
    viewModel: TradePlaceOrderViewModel,
    loginSessionHandler: LoginSessionHandler,
    code: StockCode,
): Flow<ApiResult<ChartDataContainer>> {
    // The quotation right and chart credentials are read when this is called, so each interval
    // switch uses their current values; the two boolean flags and the string tag are the same for
    // every place-order request.
    return getQuoteChartData.invoke(
        viewModel.applicationContext,
        ConfigurationUtils.currentQuotationRight,
        loginSessionHandler.chartUid,
        loginSessionHandler.chartToken,
        code,
        interval,
        false,
        true,
        "place_order_chart_data",
    )
}
