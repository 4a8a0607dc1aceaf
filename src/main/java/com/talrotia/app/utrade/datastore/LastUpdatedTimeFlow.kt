package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Extracts a `Flow<Long>` of all `last_updated_time` fields for each
 * chart
 *
 * @return A `Flow<Long>` all the epoch times.
 */
fun Flow<ChartSettings>.lastUpdatedTimes(): Flow<Long> {
    // Emits once per settings emission, even if the time is unchanged; an unset time reads as 0.
    return map { it.lastUpdatedTime }
}
