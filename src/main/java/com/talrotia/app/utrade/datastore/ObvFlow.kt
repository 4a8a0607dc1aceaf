package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Extracts a `Flow<Obv>` of all `obv` fields for each
 * chart
 *
 * @return A `Flow<Obv>` of Obv objects
 */
fun Flow<ChartSettings>.obvs(): Flow<Obv> {
    // Cold like its source: nothing is read until this flow is collected.
    return map { it.obv }
}
