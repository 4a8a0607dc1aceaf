/*
 * Defines how a time maps to its bucket key. dayTime defaults to one day in milliseconds.
 */
package com.talrotia.chart.library.data.config

interface TimeGrouper {
    val timeZoneType: TimeZoneType
    val dayTime: Long
        get() = 86400000L

    fun group(time: Long): Long
}
