package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.utrade.data.domain.trade.GetTradeOrderBookOrderDetailsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// flatMapLatest transform: loads the details of the selected order, or Gone when none is selected.
class SpecialOrderDetailsFlatMapLatest constructor(
    private val viewModel: TradeOrderBookViewModel,
    private val getOrderBookOrderDetails: GetTradeOrderBookOrderDetailsUseCase
) : suspend (FlowCollector<TradeOrderBookOrderDetailsUiState>, String?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<TradeOrderBookOrderDetailsUiState>, value: String?) {
        // A null value means no order is selected and yields a single Gone.
        val flow: Flow<TradeOrderBookOrderDetailsUiState> =
            value?.let { referenceNumber ->
                OrderDetailsUiStateMap(
                    flow = getOrderBookOrderDetails.invoke(
                        isUseCnDomain = viewModel.loginSessionHandler.isUseCnDomain,
                        sessionId = viewModel.loginSessionHandler.sessionId,
                        referenceNumber = referenceNumber
                    ),
                    viewModel = viewModel
                )
            } ?: flowOf(TradeOrderBookOrderDetailsUiState.Gone)
        // Suspends until the details flow completes or a newer selection cancels it.
        collector.emitAll(flow)
    }
}
