/*
 * Forwards the A-share code list of each Watchlist it receives to a downstream collector of string
 * lists.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.FlowCollector

class AshareCodes1Collector(
  private val downstream: FlowCollector<List<String>>
) : FlowCollector<Watchlist> {
  override suspend fun emit(value: Watchlist) {
    return downstream.emit(value.getAshareCodes1List())
  }
}
