/*
 * Pairs a full chart data set with a copy filtered to the display times, and lists the calendar
 * days the full set covers. The filtered copy is rebuilt only when refreshFilteredList runs.
 */
package com.talrotia.chart.library.data

import com.talrotia.chart.library.data.config.DisplayTime
import com.talrotia.chart.library.data.config.TimeZoneType
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date

data class InternalChartDataPair(
    var chartData: InternalChartData? = null,
) {
    var filteredChartData: InternalChartData? = null

    internal fun refreshFilteredList(displayTimeList: List<DisplayTime>) {
        // Null when chartData is null or filtering throws.
        filteredChartData = chartData?.generateFilteredData(displayTimeList)
    }

    // Distinct days of the chart data, each set to midnight in the given time zone
    fun getDates(timeZoneType: TimeZoneType): List<Date> {
        val sdf = timeZoneType.getSimpleDateFormat("yyyyMMdd")
        val dates = arrayListOf<Date>()
        val originalChartDataStruct = chartData?.chartDataMap ?: hashMapOf()
        // groupBy keeps first-seen order, so times of 09:00 and 15:30 on one day share one
        // yyyyMMdd string and give one Date.
        originalChartDataStruct.keys.groupBy { sdf.format(Date(it)) }.keys.filterNotNull().forEach { dateString ->
            sdf.parse(dateString, ParsePosition(0))?.let { date ->
                val resultDate = timeZoneType.calendar.apply {
                    time = date
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.time
                dates.add(resultDate)
            }
        }
        return dates
    }

    /**
     * filteredChartData is not carried over and stays null until refreshFilteredList is called.
     */
    fun copy() =
        InternalChartDataPair(
            chartData?.copy(),
        )

    // Equality is decided by chartData only
    override fun equals(other: Any?): Boolean = other is InternalChartDataPair && chartData == other.chartData

    /**
     * A null chartData hashes to 0, which stays consistent with equals.
     */
    override fun hashCode(): Int = chartData.hashCode()
}
