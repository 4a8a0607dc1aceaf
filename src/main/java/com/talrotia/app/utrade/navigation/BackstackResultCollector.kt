package com.talrotia.app.utrade.navigation

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] implementation that removes the result value in
 * [SavedStateHandle][androidx.lifecycle.SavedStateHandle] before collecting the new value.
 *
 * Such that the value not existing in [SavedStateHandle][androidx.lifecycle.SavedStateHandle]
 * only means that no backstack has set the result.
 */
@PublishedApi
internal class BackstackResultCollector<T>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
    private val onResult: suspend (T) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The key is removed before onResult runs. After that, an absent key only means no screen
        // has set a new result, and a result already handled is not delivered again.
        savedStateHandle.remove<T?>(key)
        onResult(value)
    }
}
