/*
 * Exposes an ApiResult flow as a flow of search UI states, mapping each upstream result through a
 * new PlaceOrderStateCollector on each collection.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import com.talrotia.app.shared.api.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlaceOrderStateFlow(
    private val upstream: Flow<ApiResult<*>>
) : Flow<PlaceOrderSearchResultUiState> {

    override suspend fun collect(collector: FlowCollector<PlaceOrderSearchResultUiState>) {
        upstream.collect(PlaceOrderStateCollector(downstream = collector))
    }
}
