/*
 * Converts untyped search ApiResults into PlaceOrderSearchResultUiState values and forwards each
 * one to the downstream collector in order.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import com.talrotia.app.shared.api.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import com.talrotia.app.utrade.feature.search.SearchResult

internal class PlaceOrderStateCollector(
    private val downstream: FlowCollector<PlaceOrderSearchResultUiState>
) : FlowCollector<ApiResult<*>> {

    override suspend fun emit(value: ApiResult<*>) {
        val state: PlaceOrderSearchResultUiState =
            when (value) {
                ApiResult.Loading -> {
                    PlaceOrderSearchResultUiState.Loading
                }

                is ApiResult.Error -> {
                    PlaceOrderSearchResultUiState.Error(value.exception)
                }

                is ApiResult.Success<*> -> {
                    // Success payloads that reach this collector must be lists of SearchResult,
                    // because the cast's element type cannot be checked at runtime due to erasure.
                    PlaceOrderSearchResultUiState.Success(value.data as List<SearchResult>)
                }
            }
        downstream.emit(state)
    }
}
