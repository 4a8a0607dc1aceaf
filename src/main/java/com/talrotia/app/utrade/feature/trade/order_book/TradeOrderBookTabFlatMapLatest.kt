/*
 * Gives each selected tab its own stream of order results, with a signature that matches the
 * transform transformLatest takes.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.data.domain.trade.GetTradeOrderBookStockCodeUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/** For each selected tab, re-emits the order results of the latest sorting. */
@OptIn(ExperimentalCoroutinesApi::class)
class TradeOrderBookTabFlatMapLatest(
    private val viewModel: TradeOrderBookViewModel,
    private val getOrderBookStockCode: GetTradeOrderBookStockCodeUseCase,
) : suspend (FlowCollector<ApiResult<*>>, TradeOrderBookTab) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ApiResult<*>>, tab: TradeOrderBookTab) {
        // emitAll suspends while the sorting flow runs, and each new sorting value cancels the
        // previous OrdersFlatMapLatest work and starts it again for the same tab.
        collector.emitAll(
            viewModel.sorting.transformLatest(OrdersFlatMapLatest(viewModel, getOrderBookStockCode, tab))
        )
    }
}
