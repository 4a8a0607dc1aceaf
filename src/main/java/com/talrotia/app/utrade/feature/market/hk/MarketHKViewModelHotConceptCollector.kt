/*
 * Turns each upstream ApiResult into a HotConceptUiState and passes it to the wrapped collector,
 * one state per result.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.feature.market.common.compose.hot_concept.HotConceptUiState
import kotlinx.coroutines.flow.FlowCollector

class MarketHKViewModelHotConceptCollector(private val downstream: FlowCollector<HotConceptUiState>) : FlowCollector<ApiResult<*>> {
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: ApiResult<*>) {
    // This when is used as a value, so it must cover every ApiResult subtype. The Success cast
    // checks only that data is a List, not its elements.
    val state: HotConceptUiState = when (value) {
      is ApiResult.Loading -> HotConceptUiState.Loading
      is ApiResult.Error -> HotConceptUiState.Error(value.exception)
      is ApiResult.Success -> HotConceptUiState.Success(value.data as List<Nothing>,
          value.successLocalDateTime)
    }
    downstream.emit(value = state)
  }
}
