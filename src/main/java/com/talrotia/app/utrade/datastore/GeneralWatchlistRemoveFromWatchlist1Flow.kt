/*
 * Each collect call wraps the caller's collector in GeneralWatchlistRemoveFromWatchlist1Collector
 * and collects upstream, so every upstream Watchlist yields one code list.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GeneralWatchlistRemoveFromWatchlist1Flow(
  private val upstream: Flow<Watchlist>
) : Flow<List<String>> {
  public override suspend fun collect(collector: FlowCollector<List<String>>) {
    upstream.collect(GeneralWatchlistRemoveFromWatchlist1Collector(collector))
  }
}
