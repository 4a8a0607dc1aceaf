package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GeneralWatchlistAddToWatchlist1Flow2(
  private val upstream: Flow<Watchlist>
) : Flow<List<String>> {
  /**
   * Each upstream value is passed on before the next arrives. Nothing is buffered.
   */
  public override suspend fun collect(collector: FlowCollector<List<String>>) {
    upstream.collect(GeneralWatchlistAddToWatchlist1Collector2(collector))
  }
}
