/*
 * Maps each ApiResult emitted upstream to a MarketAnalysisUiState and passes it to the downstream
 * collector, one value for each emission.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.feature.market.common.compose.market_analysis.MarketAnalysisUiState
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

import kotlinx.coroutines.flow.FlowCollector

class MarketHKViewModelAnalysisCollector<T>(
    private val downstream: FlowCollector<MarketAnalysisUiState>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emissions that are not an ApiResult throw ClassCastException here. The cast also
        // smart-casts value for the when below.
        value as ApiResult<Any?>
        downstream.emit(
            when (value) {
                is ApiResult.Loading -> MarketAnalysisUiState.Loading
                is ApiResult.Success<*> -> MarketAnalysisUiState.Success(
                    data = value.data as MarketAnalysisData,
                    timestamp = QuoteseApi.createApiResponseTimestamp(value.successLocalDateTime, value.successTimeZone)
                )

                is ApiResult.Error -> MarketAnalysisUiState.Error(value.exception)
            }
        )
    }
}
