/*
 * Re-emits the given news list cut to the view model's current range, and recomputes it whenever
 * _newsRange emits. For example, a range of 5 over 12 items emits the first 5.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<List<MarketNewsData>>.emitNewsRange(
    model: MarketHKViewModel,
    list: List<MarketNewsData>
) = model._newsRange.flatMapLatest { range ->
    flowOf(list.take(range))
}.let { emitAll(it) }
