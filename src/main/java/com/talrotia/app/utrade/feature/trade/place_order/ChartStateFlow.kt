/*
 * Turns a flow of chart ApiResults into a flow of chart UI states. Nothing runs until it is
 * collected, and each collect subscribes upstream once through a fresh ChartStateCollector.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.feature.quote.overview.QuoteChartDataUiState
import com.talrotia.chart.library.data.ChartDataContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChartStateFlow(
    private val upstream: Flow<ApiResult<ChartDataContainer>>
) : Flow<QuoteChartDataUiState> {

    override suspend fun collect(collector: FlowCollector<QuoteChartDataUiState>) {
        upstream.collect(ChartStateCollector(downstream = collector))
    }
}
