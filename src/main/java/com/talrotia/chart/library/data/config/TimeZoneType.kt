/*
 * Bundles a locale with a time zone so that the formatters, calendars and reference time built
 * from it all use the same zone. The companion picks the bundle from a code prefix: codes starting
 * with US get New York time, codes starting with FOREX. get GMT, and any other code gets the
 * GMT+08:00 default.
 */
package com.talrotia.chart.library.data.config

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class TimeZoneType(
    private val locale: Locale,
    private val timeZone: TimeZone
) {
    fun getSimpleDateFormat(pattern: String): SimpleDateFormat {
        // Without setting the zone here, the formatter would use the device's default zone instead
        // of this one.
        return SimpleDateFormat(pattern, locale).also { it.timeZone = timeZone }
    }

    val calendar: Calendar
        get() = Calendar.getInstance(timeZone, locale)

    val defaultTime: Long
        get() = Calendar.getInstance(timeZone, locale).apply {
            // Clearing first zeroes the time of day and every other field, so the result is
            // midnight of that day in this zone, not a value mixed with the current time.
            clear()
            set(Calendar.YEAR, 1980)
            set(Calendar.MONTH, 0)
            set(Calendar.DAY_OF_MONTH, 7)
        }.timeInMillis

    companion object {
        @JvmStatic
        val default: TimeZoneType
            get() = TimeZoneType(
                Locale.CHINA,
                TimeZone.getTimeZone("GMT+08:00")
            )

        @JvmStatic
        val USDefault: TimeZoneType
            get() = TimeZoneType(
                Locale.US,
                TimeZone.getTimeZone("America/New_York")
            )

        @JvmStatic
        fun getForexDefault(): TimeZoneType {
            return TimeZoneType(
                Locale.US,
                TimeZone.getTimeZone("GMT")
            )
        }

        @JvmStatic
        fun getTimeZoneType(code: String): TimeZoneType {
            return when {
                isUSStock(code) -> USDefault
                isForex(code) -> getForexDefault()
                else -> default
            }
        }

        private fun isUSStock(code: String): Boolean {
            return !TextUtils.isEmpty(code) && code.startsWith("US")
        }

        private fun isForex(code: String): Boolean {
            return !TextUtils.isEmpty(code) && code.startsWith("FOREX.")
        }
    }
}
