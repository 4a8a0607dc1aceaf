/*
 * Maps a time to midnight on the last day of its month in the zone's calendar by moving to the
 * first of the next month and subtracting one day. For example, 15 March gives 1 April 00:00 and
 * then 31 March 00:00.
 */
package com.talrotia.chart.library.data.config

import java.util.Calendar

class MonthlyGrouper(
    override val timeZoneType: TimeZoneType,
) : TimeGrouper {
    override fun group(time: Long): Long {
        val calendar = timeZoneType.calendar.apply {
            timeInMillis = time
            set(Calendar.HOUR_OF_DAY, 0)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
            set(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.MONTH, 1)
        }
        return calendar.timeInMillis - dayTime
    }
}
