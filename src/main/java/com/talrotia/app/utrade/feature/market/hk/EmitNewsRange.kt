package com.talrotia.app.utrade.feature.market.hk

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Each _newsRange value re-emits list.take(range); a negative range throws.
 */
suspend fun FlowCollector<Any?>.emitNewsRange(
    model: MarketHKViewModel,
    list: List<Any?>
) = model._newsRange.flatMapLatest { range ->
    flowOf(list.take(range))
}.let { emitAll(it) }
