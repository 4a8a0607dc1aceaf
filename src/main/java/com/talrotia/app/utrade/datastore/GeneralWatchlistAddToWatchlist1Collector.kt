/*
 * Forwards the getAshareCodes1List result of each Watchlist it receives to the downstream
 * collector, unchanged and in order.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.FlowCollector

class GeneralWatchlistAddToWatchlist1Collector(
  private val downstream: FlowCollector<List<String>>
) : FlowCollector<Watchlist> {
  override suspend fun emit(value: Watchlist) {
    return downstream.emit(value.getAshareCodes1List())
  }
}
