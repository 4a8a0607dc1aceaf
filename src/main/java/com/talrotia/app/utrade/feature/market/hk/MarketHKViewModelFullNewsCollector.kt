package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import kotlinx.coroutines.flow.FlowCollector

class MarketHKViewModelFullNewsCollector(private val downstream: FlowCollector<List<MarketNewsData>>) :
    FlowCollector<ApiResult<*>> {
  /**
   * A successful empty list and a result with no success data reach downstream identically, as an
   * empty list.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: ApiResult<*>) {
    // Results without success data are passed on as an empty list
    downstream.emit(value = value.successData as List<MarketNewsData>? ?: emptyList())
  }
}
