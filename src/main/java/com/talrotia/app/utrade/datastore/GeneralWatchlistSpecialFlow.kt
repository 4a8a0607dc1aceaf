/*
 * Each collect call wraps the caller's collector in GeneralWatchlistSpecialCollector and collects
 * upstream, turning each Watchlist into one code list.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GeneralWatchlistSpecialFlow(
  private val upstream: Flow<Watchlist>
) : Flow<List<String>> {
  public override suspend fun collect(collector: FlowCollector<List<String>>) {
    upstream.collect(GeneralWatchlistSpecialCollector(collector))
  }
}
