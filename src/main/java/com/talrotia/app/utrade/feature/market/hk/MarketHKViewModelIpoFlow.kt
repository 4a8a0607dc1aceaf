/*
 * A cold Flow of IPOUiState: each collect runs the upstream again through a
 * MarketHKViewModelIpoCollector.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.utrade.feature.market.common.compose.ipo.IPOUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarketHKViewModelIpoFlow(
    private val upstream: Flow<Any?>
): Flow<IPOUiState> {
    override suspend fun collect(collector: FlowCollector<IPOUiState>) {
        upstream.collect(MarketHKViewModelIpoCollector(collector))
    }
}
