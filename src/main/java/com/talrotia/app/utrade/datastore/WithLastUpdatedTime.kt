package com.talrotia.app.utrade.datastore

/**
 * Returns a copy of this [ChartSettings] message with `last_updated_time` set.
 *
 * @param unixTimeMillis The epoch time
 *
 * @return The [ChartSettings] with the updated properties.
 */
internal suspend fun ChartSettings.withLastUpdatedTime(
    unixTimeMillis: Long
): ChartSettings = toBuilder()
    .setLastUpdatedTime(unixTimeMillis)
    .build()
