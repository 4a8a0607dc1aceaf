package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.feature.market.common.compose.hot_concept.HotConceptUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect wraps the caller's collector in a new MarketHKViewModelHotConceptCollector, so
 * collections stay independent.
 */
class MarketHKViewModelHotConceptFlow(private val upstream: Flow<ApiResult<*>>) : Flow<HotConceptUiState> {
  override suspend fun collect(collector: FlowCollector<HotConceptUiState>) {
    upstream.collect(MarketHKViewModelHotConceptCollector(collector))
  }
}
