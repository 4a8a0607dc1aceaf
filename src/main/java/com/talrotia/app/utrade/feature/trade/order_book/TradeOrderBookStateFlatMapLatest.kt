/*
 * Turns each order list UI state into a flow of stock data API results, with a signature that
 * matches the transform transformLatest takes. A Loading or Error state yields one result, while a
 * Success state follows the view model's sorting flow.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.data.domain.trade.GetTradeOrderBookStockDataUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/** Maps the order list state to the stock data results; only a loaded list is looked up by sorting. */
@OptIn(ExperimentalCoroutinesApi::class)
class TradeOrderBookStateFlatMapLatest(
    private val viewModel: TradeOrderBookViewModel,
    private val getOrderBookStockData: GetTradeOrderBookStockDataUseCase,
) : suspend (FlowCollector<ApiResult<*>>, TradeOrderBookUiState) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ApiResult<*>>, state: TradeOrderBookUiState) {
        // emitAll suspends until the chosen flow completes, so for a Success state this call keeps
        // emitting for as long as the sorting flow runs or until the caller cancels it.
        collector.emitAll(
            when (state) {
                TradeOrderBookUiState.Loading -> {
                    flowOf(
                        ApiResult.Loading,
                    )
                }

                is TradeOrderBookUiState.Success -> {
                    // transformLatest restarts the lookup on each new sorting value and cancels
                    // the one still running, passing the same loaded list, state.data, each time.
                    viewModel.sorting.transformLatest(OrderBookUiStateFlatMapLatest(viewModel, getOrderBookStockData, state.data))
                }

                is TradeOrderBookUiState.Error -> {
                    // A new Error is built without the state's exception, so that exception is not
                    // carried downstream.
                    flowOf(
                        ApiResult.Error(),
                    )
                }
            }
        )
    }
}
