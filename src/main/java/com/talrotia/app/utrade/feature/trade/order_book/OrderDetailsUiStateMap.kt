/*
 * Wraps an order details ApiResult flow as a cold flow of details UI states. Each collection
 * subscribes to the upstream flow afresh and maps its values through a new
 * OrderDetailsUiStateMapCollector bound to that downstream collector.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.shared.api.gateway.trade.OrderDetailsResponseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderDetailsUiStateMap(
    private val flow: Flow<ApiResult<OrderDetailsResponseData>>,
    private val viewModel: TradeOrderBookViewModel
) : Flow<TradeOrderBookOrderDetailsUiState> {
    override suspend fun collect(collector: FlowCollector<TradeOrderBookOrderDetailsUiState>) {
        flow.collect(
            OrderDetailsUiStateMapCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
