package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Extracts a `Flow<Macd>` of all `macd` fields for each
 * chart
 *
 * @return A `Flow<Macd>` of Macd objects
 */
fun Flow<ChartSettings>.macds(): Flow<Macd> {
    // Emits on every upstream emission, including edits to unrelated fields; nothing is
    // deduplicated.
    return map { it.macd }
}
