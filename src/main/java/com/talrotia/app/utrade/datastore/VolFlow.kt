package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Extracts a `Flow<Vol>` of all `vol` fields for each
 * chart
 *
 * @return A `Flow<Vol>` of Vol objects
 */
fun Flow<ChartSettings>.vols(): Flow<Vol> {
    // Re-emits the same Vol when only another ChartSettings field changes.
    return map { it.vol }
}
