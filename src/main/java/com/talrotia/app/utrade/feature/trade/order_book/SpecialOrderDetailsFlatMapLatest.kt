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
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // A null value means no order is selected and yields a single Gone. Any non-null value
        // must be a String serial number, or the cast throws.
        val flow: Flow<TradeOrderBookOrderDetailsUiState> =
            value?.let { mSerialNumber ->
                OrderDetailsUiStateMap(
                    flow = getOrderBookOrderDetails.invoke(
                        isTest = false,
                        sessionId = viewModel.loginSessionHandler.sessionId,
                        serialNumber = mSerialNumber as String
                    ),
                    viewModel = viewModel
                )
            } ?: flowOf(TradeOrderBookOrderDetailsUiState.Gone)
        // Suspends until the details flow completes or a newer selection cancels it.
        collector.emitAll(flow)
    }
}
