package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.feature.market.common.compose.sector_overview.SectorOverviewUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect wraps the caller's collector in a new MarketHKViewModelSectorOverviewDownCollector,
 * so every collection maps results independently.
 */
class MarketHKViewModelSectorOverviewDownFlow(private val upstream: Flow<ApiResult<*>>) : Flow<SectorOverviewUiState> {
  override suspend fun collect(collector: FlowCollector<SectorOverviewUiState>) {
    upstream.collect(MarketHKViewModelSectorOverviewDownCollector(collector))
  }
}
