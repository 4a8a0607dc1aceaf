/*
 * Passes each name state to the callback: a Success state sends its name, and every other state
 * sends null.
 */
package com.talrotia.app.utrade.feature.market.industry

import kotlinx.coroutines.flow.FlowCollector

// SAM implementation for MarketIndustryDetailScreen
internal class IndustryNameCollector(
    private val onIndustryNameRequested: (name: String?) -> Unit,
) : FlowCollector<IndustryNameUiState> {
    override suspend fun emit(value: IndustryNameUiState) {
        onIndustryNameRequested((value as? IndustryNameUiState.Success)?.name)
    }
}
