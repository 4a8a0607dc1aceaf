package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-arms auto-selection of the first portfolio entry whenever a tab is emitted.
 */
internal class AutoSelectTabCollector(
    private val autoSelectFirstEntry: MutableState<Boolean>,
) : FlowCollector<TradePortfolioTab> {
    override suspend fun emit(value: TradePortfolioTab) {
        // The emitted tab is ignored. Any emission re-arms selection for the next portfolio
        // result.
        autoSelectFirstEntry.value = true
    }
}
