/*
 * Maps each chart ApiResult from an upstream flow onto the matching QuoteChartDataUiState and
 * hands it straight to the wrapped downstream collector, one state per result, in arrival order.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.feature.quote.overview.QuoteChartDataUiState
import com.talrotia.chart.library.data.ChartDataContainer
import kotlinx.coroutines.flow.FlowCollector

internal class ChartStateCollector(
    private val downstream: FlowCollector<QuoteChartDataUiState>
) : FlowCollector<ApiResult<ChartDataContainer>> {

    /**
     * The when covers Error, Loading and Success, so a state is always produced; Error keeps the
     * original exception and Success passes the container through as is.
     */
    override suspend fun emit(value: ApiResult<ChartDataContainer>) {
        val state: QuoteChartDataUiState =
            when (value) {
                is ApiResult.Error -> {
                    QuoteChartDataUiState.Error(value.exception)
                }

                ApiResult.Loading -> {
                    QuoteChartDataUiState.Loading
                }

                is ApiResult.Success<ChartDataContainer> -> {
                    QuoteChartDataUiState.Success(value.data)
                }
            }
        downstream.emit(state)
    }
}
