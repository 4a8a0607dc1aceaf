/*
 * A cold Flow of MarketAnalysisUiState: each collect runs the upstream again and maps every value
 * through a MarketHKViewModelAnalysisCollector.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.utrade.feature.market.common.compose.market_analysis.MarketAnalysisUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarketHKViewModelAnalysisFlow(
    private val upstream: Flow<Any?>
) : Flow<MarketAnalysisUiState> {
    override suspend fun collect(collector: FlowCollector<MarketAnalysisUiState>) {
        upstream.collect(MarketHKViewModelAnalysisCollector(collector))
    }
}
