/*
 * Mirrors IndustryNameCollector: each state reaches the callback as the Success name, or as null
 * for any other variant.
 */
package com.talrotia.app.utrade.feature.market.industry

import kotlinx.coroutines.flow.FlowCollector

// SAM implementation for MarketUsIndustryDetailScreen
internal class UsIndustryNameCollector(
    private val onIndustryNameRequested: (name: String?) -> Unit,
) : FlowCollector<IndustryNameUiState> {
    override suspend fun emit(value: IndustryNameUiState) {
        onIndustryNameRequested((value as? IndustryNameUiState.Success)?.name)
    }
}
