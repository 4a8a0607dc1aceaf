package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect wraps the caller's collector in a new MarketHKViewModelFullNewsCollector, so
 * collections stay independent.
 */
class MarketHKViewModelFullNewsFlow(private val upstream: Flow<ApiResult<*>>) : Flow<List<MarketNewsData>> {
  override suspend fun collect(collector: FlowCollector<List<MarketNewsData>>) {
    upstream.collect(MarketHKViewModelFullNewsCollector(collector))
  }
}
