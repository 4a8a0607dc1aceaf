/*
 * Maps each ApiResult emission to an IPOUiState for the downstream collector.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.feature.market.common.compose.ipo.IPOUiState

import kotlinx.coroutines.flow.FlowCollector

class MarketHKViewModelIpoCollector<T>(val downstream: FlowCollector<IPOUiState>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emissions that are not an ApiResult throw ClassCastException. Success data is cast to a
        // list of MarketIpoListingData without checking its elements.
        value as ApiResult<Any?>
        downstream.emit(
            when (value) {
                is ApiResult.Loading -> IPOUiState.Loading
                is ApiResult.Error -> IPOUiState.Error(value.exception)
                is ApiResult.Success<*> -> IPOUiState.Success(
                    value.data as List<MarketIpoListingData>
                )
            }
        )
    }
}
