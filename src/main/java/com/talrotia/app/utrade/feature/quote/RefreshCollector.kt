/*
 * Reacts to a Boolean flow. Each true value reloads the view model's data and then clears the
 * Compose refreshing flag. False values are ignored.
 */
package com.talrotia.app.utrade.feature.quote

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshCollector<T>(
    private val viewModel: QuoteViewModel,
    private val isRefreshing: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) { if (value) {
        viewModel.refreshData()
        // Waits 100 ms after refreshData returns before the refreshing flag is reset.
        delay(100)
        isRefreshing.value = false
    }
    }
}
