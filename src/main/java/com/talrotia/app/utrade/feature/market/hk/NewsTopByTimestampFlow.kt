/*
 * Emits a single list of the newest news items, sorted by timestamp from newest to oldest and cut
 * to at most count entries.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.dclb.model.news.MarketNewsData

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalCoroutinesApi::class)
private suspend fun FlowCollector<List<MarketNewsData>>.emitTopNews(
    list: List<MarketNewsData>,
    count: Int
) {
    // With 3 items and count 5, coerceAtMost gives subList(0, 3), so all three are kept.
    val data = list.sortedByDescending { it.timestamp }.subList(0, list.size.coerceAtMost(count))
    emitAll(flowOf(data))
}
