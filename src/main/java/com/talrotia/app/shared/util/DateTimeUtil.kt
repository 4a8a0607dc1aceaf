package com.talrotia.app.shared.util

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.plus
import kotlin.ranges.LongRange

object DateTimeUtil {

    /**
     * One start-of-day per calendar day in timeZone, both ends inclusive; empty when last falls on
     * an earlier day.
     */
    fun getUnixMillisOfStartOfDaysInRange(
        timeRange: LongRange,
        timeZone: TimeZone
    ): List<Long> {
        var instant = timeRange.first.toInstant().atStartOfDay(timeZone)
        val instantEnd = timeRange.last.toInstant().atStartOfDay(timeZone)

        val startOfDaysUnixMillis = mutableListOf<Long>()
        while (instant.daysUntil(instantEnd, timeZone) >= 0) {
            startOfDaysUnixMillis.add(instant.toEpochMilliseconds())
            instant = instant.plus(1, DateTimeUnit.DAY, timeZone)
        }
        return startOfDaysUnixMillis
    }

    fun addMonthsToMonthAndYear(
        month: Int, //1~12
        year: Int,  //0~n
        addedMonths: Int,
    ): Pair<Int, Int> {
        require(addedMonths >= 0)

        // Zero-based month count, e.g. month 11 of year 5 plus 3 gives 13, so month 2 of year 6.
        val newMonthAndYear = month + addedMonths - 1
        val newMonth = newMonthAndYear % 12 + 1
        val newYear = newMonthAndYear / 12 + year

        return newMonth to newYear
    }


    fun getMonthsBetweenMonthAndYears(
        month1: Int, //1~12
        year1: Int,  //0~n
        month2: Int, //1~12
        year2: Int,  //0~n
    ): Int {
        // Signed: month 11 of year 5 to month 2 of year 6 is 3; an earlier second date gives a
        // negative.
        val monthsDiff = (month2 - month1) + (year2 - year1) * 12
        return monthsDiff
    }

    fun isMonthAndYearBeforeTarget(
        month: Int, //1~12
        year: Int,  //0~n
        targetMonth: Int, //1~12
        targetYear: Int,  //0~n
    ): Boolean {
        // Strict, so an equal month and year returns false.
        return year < targetYear || (year == targetYear && month < targetMonth)
    }
}
