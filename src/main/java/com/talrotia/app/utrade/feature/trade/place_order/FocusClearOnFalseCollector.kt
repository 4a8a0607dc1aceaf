package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.ui.focus.FocusManager

import kotlinx.coroutines.flow.FlowCollector

/**
 * Clears focus whenever a `false` value is emitted.
 */
internal class FocusClearOnFalseCollector(
    private val focusManager: FocusManager,
) : FlowCollector<Boolean> {
    /**
     * True values are ignored; each false emission clears focus, including repeated ones.
     */
    override suspend fun emit(value: Boolean) {
        if (!value) focusManager.clearFocus()
    }
}
