/*
 * Floors a time to its interval bucket counted from the zone's defaultTime, then adds
 * interval.offset; MIN_5 at default 0 maps 420000 to 600000.
 */
package com.talrotia.chart.library.data.config

class FloorRegularGrouper(
    override val timeZoneType: TimeZoneType,
    private val interval: Interval
) : TimeGrouper {
    override fun group(time: Long): Long {
        val diff = (time - timeZoneType.defaultTime) % interval.time
        return time - diff + interval.offset
    }
}
