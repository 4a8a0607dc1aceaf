/*
 * Rebuilds the settings through the builder with the new shape, stamping the current
 * epoch-millisecond time.
 */
package com.talrotia.app.utrade.datastore

internal fun ChartSettings.withChartShape(shape: ChartShape): ChartSettings =
    toBuilder()
        .setShape(shape)
        .setLastUpdatedTime(System.currentTimeMillis())
        .build()
