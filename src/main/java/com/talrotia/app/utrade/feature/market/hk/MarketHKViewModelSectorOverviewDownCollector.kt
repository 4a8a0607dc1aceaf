/*
 * Maps each upstream ApiResult into a SectorOverviewUiState and hands it to the wrapped collector.
 * It uses the same mapping as the Up collector, and MarketHKViewModelSectorOverviewDownFlow
 * creates one per collection.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.feature.market.common.compose.sector_overview.SectorOverviewUiState
import kotlinx.coroutines.flow.FlowCollector

class MarketHKViewModelSectorOverviewDownCollector(private val downstream: FlowCollector<SectorOverviewUiState>) : FlowCollector<ApiResult<*>> {
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: ApiResult<*>) {
    // Only Success carries a list, cast without element checks, along with its
    // successLocalDateTime. Loading carries nothing and Error carries its exception.
    val state: SectorOverviewUiState = when (value) {
      is ApiResult.Loading -> SectorOverviewUiState.Loading
      is ApiResult.Error -> SectorOverviewUiState.Error(value.exception)
      is ApiResult.Success -> SectorOverviewUiState.Success(value.data as List<Nothing>,
          value.successLocalDateTime)
    }
    downstream.emit(value = state)
  }
}
