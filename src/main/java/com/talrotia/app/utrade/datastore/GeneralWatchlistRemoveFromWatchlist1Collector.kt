/*
 * Passes the getAshareCodes1List result of every received Watchlist straight to the downstream
 * collector, one list per value.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.FlowCollector

class GeneralWatchlistRemoveFromWatchlist1Collector(
  private val downstream: FlowCollector<List<String>>
) : FlowCollector<Watchlist> {
  override suspend fun emit(value: Watchlist) {
    return downstream.emit(value.getAshareCodes1List())
  }
}
