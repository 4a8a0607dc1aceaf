/*
 * Converts each market news list into a NewsUiState for the wrapped collector.
 * MarketHKViewModelNewsUiStateFlow builds a new collector for each collection.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.utrade.feature.market.common.compose.news.NewsUiState
import kotlinx.coroutines.flow.FlowCollector

public class MarketHKViewModelNewsUiStateCollector(private val downstream: FlowCollector<NewsUiState>) : FlowCollector<List<MarketNewsData>> {
  override suspend fun emit(value: List<MarketNewsData>) {
    // An empty news list is shown as an error state
    val state: NewsUiState = if (value.isEmpty()) NewsUiState.Error(Exception()) else NewsUiState.Success(value)
    // Each state is forwarded before this emit returns, so states keep the order of the lists they
    // came from.
    downstream.emit(value = state)
  }
}
