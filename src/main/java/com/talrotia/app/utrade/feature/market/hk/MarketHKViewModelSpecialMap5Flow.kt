package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.feature.market.common.compose.hot_concept.HotConceptUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect wraps the caller's collector in a new Map5Collector, so collections stay
 * independent.
 */
class MarketHKViewModelSpecialMap5Flow(private val upstream: Flow<ApiResult<*>>) : Flow<HotConceptUiState> {
  override suspend fun collect(collector: FlowCollector<HotConceptUiState>) {
    upstream.collect(MarketHKViewModelSpecialMap5Collector(collector))
  }
}
