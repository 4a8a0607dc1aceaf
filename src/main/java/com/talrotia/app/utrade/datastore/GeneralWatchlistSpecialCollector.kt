/*
 * Sends the getAshareCodes1List result of each received Watchlist on to the downstream collector,
 * one list per value.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.FlowCollector

class GeneralWatchlistSpecialCollector(
  private val downstream: FlowCollector<List<String>>
) : FlowCollector<Watchlist> {
  override suspend fun emit(value: Watchlist) {
    return downstream.emit(value.getAshareCodes1List())
  }
}
