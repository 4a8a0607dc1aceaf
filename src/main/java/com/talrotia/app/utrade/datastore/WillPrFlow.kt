package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Extracts a `Flow<WillPr>` of all `willPr` fields for each
 * chart
 *
 * @return A `Flow<WillPr>` of WillPr objects
 */
fun Flow<ChartSettings>.willPrs(): Flow<WillPr> {
    // An unset willPr yields its default instance here rather than null.
    return map { it.willPr }
}
