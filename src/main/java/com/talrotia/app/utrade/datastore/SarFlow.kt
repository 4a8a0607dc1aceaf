package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Extracts a `Flow<Sar>` of all `sar` fields for each
 * chart
 *
 * @return A `Flow<Sar>` of Sar objects
 */
fun Flow<ChartSettings>.sars(): Flow<Sar> {
    // An unset sar reads as its default instance, never null.
    return map { it.sar }
}
