/*
 * Maps each stock data API result to an order book UI state and forwards it to the wrapped
 * collector. A session-expired gateway error first turns on the view model's dialog flag.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import kotlinx.coroutines.flow.FlowCollector

/** Turns each API result into a UI state, flagging the session-expired dialog on that error. */
class TradeOrderBookStockDataResultCollector<T>(
    private val collector: FlowCollector<TradeOrderBookUiState>,
    private val viewModel: TradeOrderBookViewModel,
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(orderBook: T) {
        // With T erased, this cast is the only type check, and anything that is not an ApiResult
        // throws ClassCastException.
        val result = orderBook as ApiResult<*>
        val newState = when (result) {
            ApiResult.Loading -> TradeOrderBookUiState.Loading
            is ApiResult.Error -> {
                if (result.exception is GatewayException.SessionExpiredException) {
                    // This is set before emitting, so the flag is on by the time the Error state
                    // reaches collectors.
                    viewModel.setShowSessionExpiredDialog(true)
                }
                TradeOrderBookUiState.Error(result.exception)
            }

            is ApiResult.Success -> {
                // Only the List type is checked at runtime, not its elements.
                TradeOrderBookUiState.Success(result.data as List<Nothing>)
            }
        }
        collector.emit(newState)
    }
}
