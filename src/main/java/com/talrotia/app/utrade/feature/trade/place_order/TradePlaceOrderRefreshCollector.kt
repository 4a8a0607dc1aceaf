/*
 * Reacts to each true emission by asking the view model to refresh, waiting 100 ms and then
 * clearing the shared isRefreshing flag; false emissions are ignored.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class TradePlaceOrderRefreshCollector(
    private val viewModel: TradePlaceOrderViewModel,
    private val isRefreshing: MutableState<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            viewModel.refresh()
            delay(100)
            isRefreshing.value = false
        }
    }
}
