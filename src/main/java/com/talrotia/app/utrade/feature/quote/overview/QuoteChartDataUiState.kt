/*
 * Models the chart data request as loading, as success whose chart data may be null, or as error
 * with an optional cause.
 */
package com.talrotia.app.utrade.feature.quote.overview

import com.talrotia.chart.library.data.ChartDataContainer

sealed interface QuoteChartDataUiState {
    data class Success(val data: ChartDataContainer?) : QuoteChartDataUiState
    data object Loading : QuoteChartDataUiState
    data class Error(val t: Throwable? = null) : QuoteChartDataUiState
}
