/*
 * Each collect call wraps the caller's collector in AshareCodes1Collector and collects upstream,
 * giving one code list per Watchlist.
 */
package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AshareCodes1Flow(
  private val upstream: Flow<Watchlist>
) : Flow<List<String>> {
  public override suspend fun collect(collector: FlowCollector<List<String>>) {
    upstream.collect(AshareCodes1Collector(collector))
  }
}
