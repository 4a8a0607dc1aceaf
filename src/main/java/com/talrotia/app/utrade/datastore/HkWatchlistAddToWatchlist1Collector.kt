/*
 * Forwards each received Watchlist's getHkStockCodes1List result, not the A-share list, to the
 * downstream collector.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.FlowCollector

class HkWatchlistAddToWatchlist1Collector(
  private val downstream: FlowCollector<List<String>>
) : FlowCollector<Watchlist> {
  override suspend fun emit(value: Watchlist) {
    return downstream.emit(value.getHkStockCodes1List())
  }
}
