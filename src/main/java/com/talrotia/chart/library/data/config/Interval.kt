/*
 * Names the chart's bar intervals and derives each one's length, offset, server request code,
 * grouper and date patterns from the constant chosen. The companion's field codes map back to an
 * interval through getInterval.
 */
package com.talrotia.chart.library.data.config

import java.text.SimpleDateFormat
import kotlin.jvm.JvmStatic

enum class Interval {
    MIN_1,
    MIN_3,
    MIN_5,
    MIN_15,
    MIN_30,
    MIN_60,
    DAY,
    WEEK,
    MONTH;

    /**
     * Length in milliseconds, e.g. MIN_15 gives 15 × 60000 = 900000. MONTH gives 0 because its
     * minutes are 0.
     */
    val time: Long
        get() = minutes * minTime

    val minutes: Int
        get() = when (this) {
            MIN_1 -> 1
            MIN_3 -> 3
            MIN_5 -> 5
            MIN_15 -> 15
            MIN_30 -> 30
            MIN_60 -> 60
            DAY -> 1440
            WEEK -> 1440 * 7
            MONTH -> 0
        }

    /**
     * Added by FloorRegularGrouper after flooring. Minute intervals move to the bucket's end, DAY
     * stays at the bucket's start, and WEEK moves 5 × 86400000 ms past the start.
     */
    val offset: Long
        get() = when (this) {
            DAY -> 0
            WEEK -> 5 * dayTime
            else -> time
        }

    val displayTimePattern: String
        get() = when (this) {
            MIN_1,
            MIN_3,
            MIN_5,
            MIN_15,
            MIN_30,
            MIN_60 -> "HH:mm"
            DAY,
            WEEK -> "dd/MM/yyyy"
            MONTH -> "MM/yyyy"
        }

    /**
     * Minute intervals send their minute count, e.g. MIN_15 gives "15". DAY, WEEK and MONTH send
     * 100, 101 and 102, or 103, 104 and 105 when isIndex is true.
     */
    fun getServerRequestFormat(isIndex: Boolean): String {
        val key = when (this@Interval) {
            DAY -> if (isIndex) 103 else 100
            WEEK -> if (isIndex) 104 else 101
            MONTH -> if (isIndex) 105 else 102
            else -> minutes
        }
        return key.toString()
    }

    /**
     * MONTH needs calendar grouping because its time is 0, and taking a Long modulo 0 in
     * FloorRegularGrouper would throw ArithmeticException.
     */
    fun getTimeGrouper(timeZoneType: TimeZoneType): TimeGrouper {
        return when (this) {
            MONTH -> MonthlyGrouper(timeZoneType)
            else -> FloorRegularGrouper(timeZoneType, this)
        }
    }

    /**
     * Minute intervals keep hour and minute with "yyyyMMddHHmm". All other intervals use
     * "yyyyMMdd".
     */
    fun getTimeFormat(timeZoneType: TimeZoneType): SimpleDateFormat {
        return timeZoneType.getSimpleDateFormat(this.isMin.takeIf { it }?.let { "yyyyMMddHHmm" } ?: "yyyyMMdd")
    }

    val isMin: Boolean
        get() {
            val isMin =
                this == MIN_1 || this == MIN_3 || this == MIN_5 || this == MIN_15 || this == MIN_30 || this == MIN_60
            return isMin
        }

    val isDayWeekMonth: Boolean
        get() = this == DAY || this == WEEK || this == MONTH

    /**
     * Minute intervals have plain, A and US codes. DAY, WEEK and MONTH have plain, US and INDEX
     * codes, and I103 to I105 match their isIndex request codes.
     */
    companion object {
        //1 Min
        const val FIELD_1M_CHART = "I1"
        const val FIELD_1M_CHART_A = "I1A"
        const val FIELD_1M_CHART_US = "I1US"

        //3 Min
        const val FIELD_3M_CHART = "I3"
        const val FIELD_3M_CHART_A = "I3A"
        const val FIELD_3M_CHART_US = "I3US"

        //5 Min
        const val FIELD_5M_CHART = "I5"
        const val FIELD_5M_CHART_A = "I5A"
        const val FIELD_5M_CHART_US = "I5US"

        //15 Min
        const val FIELD_15M_CHART = "I15"
        const val FIELD_15M_CHART_A = "I15A"
        const val FIELD_15M_CHART_US = "I15US"

        //30 Min
        const val FIELD_30M_CHART = "I30"
        const val FIELD_30M_CHART_A = "I30A"
        const val FIELD_30M_CHART_US = "I30US"

        //60 Min
        const val FIELD_60M_CHART = "I60"
        const val FIELD_60M_CHART_A = "I60A"
        const val FIELD_60M_CHART_US = "I60US"

        //1 Day
        const val FIELD_DAY_CHART = "I100"
        const val FIELD_DAY_CHART_US = "I100US"
        const val FIELD_DAY_CHART_INDEX = "I103"

        //1 Week
        const val FIELD_WEEK_CHART = "I101"
        const val FIELD_WEEK_CHART_US = "I101US"
        const val FIELD_WEEK_CHART_INDEX = "I104"

        //1 Month
        const val FIELD_MONTH_CHART = "I102"
        const val FIELD_MONTH_CHART_US = "I102US"
        const val FIELD_MONTH_CHART_INDEX = "I105"


        /**
         * Millisecond units used by time and offset.
         */
        private const val minTime = 60000L
        private const val hourTime = 60 * minTime
        private const val dayTime = 24 * hourTime

        /**
         * Uppercases the input first, so "i5a" gives MIN_5. A null or unknown code gives null.
         */
        @JvmStatic
        fun getInterval(field: String?): Interval? {
            val key = (field ?: return null).uppercase()
            return when (key) {
                FIELD_1M_CHART,
                FIELD_1M_CHART_A,
                FIELD_1M_CHART_US -> MIN_1

                FIELD_3M_CHART,
                FIELD_3M_CHART_A,
                FIELD_3M_CHART_US -> MIN_3

                FIELD_5M_CHART,
                FIELD_5M_CHART_A,
                FIELD_5M_CHART_US -> MIN_5

                FIELD_15M_CHART,
                FIELD_15M_CHART_A,
                FIELD_15M_CHART_US -> MIN_15

                FIELD_30M_CHART,
                FIELD_30M_CHART_A,
                FIELD_30M_CHART_US -> MIN_30

                FIELD_60M_CHART,
                FIELD_60M_CHART_A,
                FIELD_60M_CHART_US -> MIN_60

                FIELD_DAY_CHART,
                FIELD_DAY_CHART_US,
                FIELD_DAY_CHART_INDEX -> DAY

                FIELD_WEEK_CHART,
                FIELD_WEEK_CHART_US,
                FIELD_WEEK_CHART_INDEX -> WEEK

                FIELD_MONTH_CHART,
                FIELD_MONTH_CHART_US,
                FIELD_MONTH_CHART_INDEX -> MONTH

                else -> null
            }
        }
    }
}
