package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.utrade.feature.market.common.compose.news.NewsUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect wraps the caller's collector in a new MarketHKViewModelNewsUiStateCollector, so
 * collections stay independent.
 */
public class MarketHKViewModelNewsUiStateFlow(private val upstream: Flow<List<MarketNewsData>>) : Flow<NewsUiState> {
  override suspend fun collect(collector: FlowCollector<NewsUiState>) {
    upstream.collect(MarketHKViewModelNewsUiStateCollector(collector))
  }
}
