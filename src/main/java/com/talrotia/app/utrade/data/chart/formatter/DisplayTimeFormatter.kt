/*
 * Builds the lists of DisplayTime points that a chart's x axis uses: intraday minutes, five
 * trading days, and day, week, month and year candles. It also marks which points draw a label or
 * a grid line. Each builder reads the ChartDataContainer's dates, data map keys and time zone
 * calendar. It writes the axis date format, and for the longer periods the date format, back onto
 * the container before returning the list. Minute lists come from the TimeModel's sections,
 * stepped by the interval from midnight. Longer periods come from the data keys and are padded
 * with later periods.
 */
package com.talrotia.app.utrade.data.chart.formatter

import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.DisplayTime
import com.talrotia.chart.library.data.config.Interval
import com.talrotia.chart.library.data.config.TimeZoneType
import com.talrotia.chart.library.main.model.TimeModel
import java.util.Calendar
import java.util.Date
import java.util.TreeMap
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object DisplayTimeFormatter {
    object General {
        /**
         * Builds one day of intraday slots, appends the points past the session's last time, sorts
         * them, and labels the first slot of each hour. A null container gives null, and getOrNull
         * turns that, like any thrown exception, into an empty list.
         */
        @JvmStatic
        @JvmOverloads
        fun createDisplayTimeListForInstantMinutes(
            chartData: ChartDataContainer?,
            interval: Interval,
            timeModel: TimeModel,
            checkHours: IntArray? = null,
        ): List<DisplayTime> = runCatching {
            chartData?.run {
                val displayTimeList: MutableList<DisplayTime> = mutableListOf()
                val calendar = chartData.timeZoneType.calendar
                // Slots sit on the day of the last loaded date, or on today when no dates are
                // loaded, because reset moves the calendar to that day's midnight.
                val lastDate = this.getDates().lastOrNull()
                if (lastDate == null) {
                    calendar.time = Date()
                    calendar.reset()
                } else {
                    calendar.time = lastDate
                    calendar.reset()
                }
                // Each slot index i becomes offset i * interval.minutes in its section, so with a
                // 5-minute interval slot 3 asks for offset 15, and getAddedTime adds that to
                // midnight.
                timeModel.timeSections.forEach { currentSection ->
                    (0 until currentSection.getSlots(interval.minutes)).forEach {
                        val displayTime = DisplayTime(calendar.getAddedTime(currentSection.getTime(it * interval.minutes)))
                        // Skips any slot equal to one already listed, so a point two sections both
                        // produce is kept once.
                        if (!displayTimeList.contains(displayTime)) {
                            displayTimeList.add(displayTime)
                        }
                    }
                }
                // The close time and hour grid below are computed from midnight.
                calendar.reset()
                // Without default chart data nothing is appended, and the list ends at the last
                // section slot.
                displayTimeList.addAll(chartData.defaultChartData?.chartData?.let {
                    addDisplayTimeListAfterPmClose(it, displayTimeList, calendar, timeModel)
                } ?: emptyList())
                // The labeling pass compares each hour with the previous entry's, so the list must
                // be in time order first.
                displayTimeList.sortBy { it.timeKey }
                this.axisDateFormat = "HH"
                calendar.reset()
                // The whole checkHours array becomes the single vararg element, so only its hours
                // can get labels; without it every qualifying hour is labeled.
                if (checkHours != null)
                    addGridLineAndLabelToDisplayTimeList(calendar, displayTimeList, checkHours)
                else
                    addGridLineAndLabelToDisplayTimeList(calendar = calendar, displayTimeList = displayTimeList)
            }
        }.getOrNull() ?: mutableListOf()

        /**
         * Builds slots for each trade date, then draws a grid line at each day boundary and a
         * label in the middle of each day. It returns an empty list when default chart data or
         * dates are missing.
         */
        @JvmStatic
        fun createDisplayTimeListForFiveDays(
            chartData: ChartDataContainer?,
            interval: Interval,
            tradeDates: List<String>,
            timeModel: TimeModel,
        ): List<DisplayTime> = runCatching {
            chartData?.run {
                chartData.defaultChartData?.chartData?.let { displayChartData ->
                    val displayTimeList = mutableListOf<DisplayTime>()
                    val calendar = chartData.timeZoneType.calendar
                    calendar.time = chartData.getDates().lastOrNull() ?: return@run emptyList<DisplayTime>()
                    val processedChartData = TreeMap(displayChartData.chartDataMap)
                    // An empty tradeDates makes tradeDates[0] throw, which runCatching turns into
                    // an empty list.
                    processedChartData.keys.filter {
                        it < (tradeDates[0].toLongOrNull() ?: return@filter false)
                    }.forEach {
                        processedChartData.remove(it)
                    }
                    // Each trade date is read as epoch millis and used as the base for that day's
                    // slots. A non-numeric date leaves the previous base in place, so its slots
                    // match ones already listed and are skipped.
                    tradeDates.forEach { tradeDate ->
                        tradeDate.toLongOrNull()?.let { calendar.timeInMillis = it }
                        timeModel.timeSections.forEach { currentSection ->
                            (0 until currentSection.getSlots(interval.minutes)).forEach {
                                val displayTime = DisplayTime(calendar.getAddedTime(currentSection.getTime(it * interval.minutes)))
                                if (!displayTimeList.contains(displayTime)) {
                                    displayTimeList.add(displayTime)
                                }
                            }
                        }
                    }
                    displayTimeList.sortBy { it.timeKey }
                    calendar.reset()
                    var previousDay = -1
                    var previousDayIndex = 0
                    // Trace: day one fills indices 0 to 47 and day two starts at 48. At index 48
                    // the grid line goes on entry 48 and the label on entry (48 + 0) / 2 = 24. At
                    // the last index, 95, the grid line goes on 95 and the label on (95 + 48) / 2
                    // = 71.
                    displayTimeList.forEachIndexed { index, displayTime ->
                        calendar.timeInMillis = displayTime.timeKey
                        val day = calendar.get(Calendar.DAY_OF_YEAR)
                        if (
                            previousDay > -1 &&
                            (previousDay != day || index == displayTimeList.size - 1)
                        ) {
                            // The grid line marks the first entry of a new day, or the final
                            // entry, which closes the last day.
                            displayTime.isDrawGridLine = true
                            // The label goes to the middle of the finished day's range
                            displayTimeList.getOrNull((index + previousDayIndex) / 2)?.isDrawLabel = true
                            previousDayIndex = index
                        }
                        previousDay = day
                    }
                    this.axisDateFormat = "MM-dd"
                    displayTimeList
                }
            }
        }.getOrNull() ?: mutableListOf()

        /**
         * Day candles; labels fall where the month changes.
         */
        @JvmStatic
        fun createDisplayTimeListForDays(chartData: ChartDataContainer?, limit: Int): List<DisplayTime> =
            createDisplayTimeListForNonMinuteChart(chartData, SmallChartType.DAY, limit)

        /**
         * Week candles; labels fall at quarterly month changes that line up with the last week's
         * month.
         */
        @JvmStatic
        fun createDisplayTimeListForWeeks(chartData: ChartDataContainer?, limit: Int): List<DisplayTime> =
            createDisplayTimeListForNonMinuteChart(chartData, SmallChartType.WEEK, limit)

        /**
         * Month candles; labels fall where the year changes.
         */
        @JvmStatic
        fun createDisplayTimeListForMonths(chartData: ChartDataContainer?, limit: Int): List<DisplayTime> =
            createDisplayTimeListForNonMinuteChart(chartData, SmallChartType.MONTH, limit)

        @JvmStatic
        private fun createDisplayTimeListForNonMinuteChart(
            chartData: ChartDataContainer?,
            smallChartType: SmallChartType,
            limit: Int,
        ): List<DisplayTime> = runCatching {
            // A limit of -1 or less leaves the list empty, but the formats below are still written
            // whenever the container is present.
            return@runCatching mutableListOf<DisplayTime>().also { displayTimeList ->
                if (limit > -1) {
                    chartData?.defaultChartData?.chartData?.run {
                        displayTimeList.addAll(
                            this.keys.let {
                                val size = this.size
                                // Keeps the newest limit keys. With 300 keys and limit 120,
                                // startIndex is 180 and keys 180 to 299 remain. With limit 500 it
                                // clamps to 0 and keeps all 300.
                                val startIndex = if (size - limit > 0) size - limit else 0
                                it
                                    .subList(startIndex, size)
                                    .map { key -> DisplayTime(key) }
                            },
                        )
                        displayTimeList.sortBy { it.timeKey }
                        val timeZoneType = chartData.timeZoneType
                        val calendar = timeZoneType.calendar
                        // When every entry falls in one month (one year for MONTH), there is no
                        // boundary to label, so only the first entry gets a label.
                        if (hasLabel(displayTimeList, smallChartType, timeZoneType)) {
                            when (smallChartType) {
                                SmallChartType.WEEK -> {
                                    val last = displayTimeList.lastOrNull()
                                    // lastMonth is the last entry's zero-based month mod 3. For
                                    // August (7) it is 1, so month starts in February, May, August
                                    // and November are labeled, keeping the newest week on the
                                    // label cycle.
                                    val lastMonth = if (last == null) {
                                        0
                                    } else {
                                        calendar.timeInMillis = last.timeKey
                                        calendar.get(Calendar.MONTH) % 3
                                    }
                                    var previousDayTime: Int? = -1
                                    displayTimeList.forEach {
                                        calendar.timeInMillis = it.timeKey
                                        val month = calendar.get(Calendar.MONTH)
                                        if (previousDayTime != -1 && previousDayTime != month) {
                                            // This assignment can also set false, so a month
                                            // change that is off the cycle clears any earlier
                                            // label.
                                            it.isDrawLabel = (month % 3 == lastMonth)
                                        }
                                        previousDayTime = month
                                    }
                                }

                                else -> {
                                    val calendarType = when (smallChartType) {
                                        SmallChartType.DAY -> Calendar.MONTH
                                        SmallChartType.WEEK -> Calendar.MONTH
                                        SmallChartType.MONTH -> Calendar.YEAR
                                    }
                                    // The first entry sets previousTime from -1 and is never
                                    // labeled. Later entries are labeled where their month (or
                                    // year) differs from the previous entry's.
                                    var previousTime: Int? = -1
                                    displayTimeList.forEach {
                                        calendar.timeInMillis = it.timeKey
                                        val currentTime = calendar.get(calendarType)
                                        if (previousTime != -1 && previousTime != currentTime)
                                            it.isDrawLabel = true
                                        previousTime = currentTime
                                    }
                                }
                            }
                        } else {
                            displayTimeList.firstOrNull()?.isDrawLabel = true
                        }
                        calendar.reset()
                        // Pad short lists up to 20 entries with following periods
                        if (displayTimeList.size < 20) {
                            val last = displayTimeList.lastOrNull()
                            if (last != null) {
                                calendar.timeInMillis = last.timeKey
                                val field = when (smallChartType) {
                                    SmallChartType.DAY -> Calendar.DAY_OF_YEAR
                                    SmallChartType.WEEK -> Calendar.WEEK_OF_YEAR
                                    SmallChartType.MONTH -> Calendar.MONTH
                                }
                                val count = 20 - displayTimeList.count()
                                (0 until count).forEach {
                                    calendar.add(field, 1)
                                    displayTimeList.add(DisplayTime(calendar.timeInMillis))
                                }
                            }
                        }
                    }
                }
                // DAY and WEEK show full dates with a year-month axis, and MONTH shows year-month
                // with a year axis.
                chartData?.run {
                    val dataFormat = when (smallChartType) {
                        SmallChartType.DAY -> "yyyy-MM-dd"
                        SmallChartType.WEEK -> "yyyy-MM-dd"
                        SmallChartType.MONTH -> "yyyy-MM"
                    }
                    this.dateFormat = dataFormat
                    val axisFormat = when (smallChartType) {
                        SmallChartType.DAY -> "yyyy-MM"
                        SmallChartType.WEEK -> "yyyy-MM"
                        SmallChartType.MONTH -> "yyyy"
                    }
                    this.axisDateFormat = axisFormat
                }
            }
        }.getOrElse { emptyList() }

        /**
         * Keeps one point per calendar year, namely the last key in that year. Labels fall every
         * ten years counted back from the newest year, and the list is padded past 20.
         */
        @JvmStatic
        fun createDisplayTimeListForYears(chartData: ChartDataContainer?): List<DisplayTime> =
            runCatching {
                chartData?.run {
                    chartData.defaultChartData?.chartData?.run {
                        val timeZoneType = chartData.timeZoneType
                        val displayTimeList = mutableListOf<DisplayTime>()
                        val chartDataList = this

                        // The last key is taken as the newest, and with no keys the result is an
                        // empty list.
                        val lastYear = chartDataList.keys.lastOrNull() ?: return@runCatching mutableListOf<DisplayTime>()
                        val calendar = timeZoneType.calendar
                        calendar.timeInMillis = lastYear
                        val lastYearAsInt = calendar.get(Calendar.YEAR)

                        // groupBy keeps the order in which each year first appears, so the list
                        // follows the key order.
                        chartDataList.keys.groupBy {
                            timeZoneType.calendar.apply { timeInMillis = it }.get(Calendar.YEAR)
                        }.forEach { (_, years) ->
                            val last = years.lastOrNull()
                            if (last != null)
                                displayTimeList.add(DisplayTime(last))
                        }

                        // With under 10 years only the first is labeled. Otherwise, when the
                        // newest year is 2024, the entries for 2024, 2014, 2004 and so on are
                        // labeled.
                        if (displayTimeList.count() < 10) {
                            displayTimeList.first().isDrawLabel = true
                        } else {
                            displayTimeList.forEach {
                                val year = timeZoneType.calendar.apply { timeInMillis = it.timeKey }.get(Calendar.YEAR)
                                if ((lastYearAsInt - year) % 10 == 0) {
                                    it.isDrawLabel = true
                                }
                            }
                        }

                        // The list grows one year at a time while it has 20 or fewer entries, so
                        // 12 years become 21. The list can't be empty here, because at least one
                        // key exists.
                        while (displayTimeList.count() <= 20) {
                            val last = displayTimeList.lastOrNull()
                            if (last != null) {
                                val calendar = timeZoneType.calendar.apply { timeInMillis = last.timeKey }
                                calendar.add(Calendar.YEAR, 1)
                                displayTimeList.add(DisplayTime(calendar.timeInMillis))
                            }
                        }
                        chartData.dateFormat = "yyyy"
                        chartData.axisDateFormat = "yyyy"
                        displayTimeList
                    }
                }
            }.getOrNull() ?: mutableListOf()

        /**
         * Returns true at the first pair of neighboring entries whose month (for DAY and WEEK) or
         * year (for MONTH) differ. It returns false for empty, single-entry or same-period lists.
         */
        private fun hasLabel(
            displayTimeList: List<DisplayTime>,
            smallChartType: SmallChartType,
            timeZoneType: TimeZoneType,
        ): Boolean {
            val calendarType = when (smallChartType) {
                SmallChartType.DAY -> Calendar.MONTH
                SmallChartType.WEEK -> Calendar.MONTH
                SmallChartType.MONTH -> Calendar.YEAR
            }
            val calendar = timeZoneType.calendar
            calendar.reset()
            var previousValue = -1
            displayTimeList.forEach {
                calendar.timeInMillis = it.timeKey
                val currentValue = calendar.get(calendarType)
                if (previousValue != -1 && currentValue != previousValue) {
                    return true
                }
                previousValue = currentValue
            }
            return false
        }

        /**
         * Picks the calendar field used for label boundaries, padding steps and formats in the
         * non-minute builders.
         */
        private enum class SmallChartType {
            DAY,
            WEEK,
            MONTH,
        }
    }

    /**
     * Returns the points after the session's last time: addedTime is the given midnight plus
     * timeModel.lastTime. It keeps chart keys strictly later than that. When there are none and no
     * slot already reaches the close, the close time itself is added so the axis still ends there.
     */
    private fun addDisplayTimeListAfterPmClose(
        chartData: InternalChartData,
        displayTimeList: MutableList<DisplayTime>,
        calendar: Calendar,
        timeModel: TimeModel,
    ): List<DisplayTime> {
        val newDisplayTimeList = mutableListOf<DisplayTime>()
        val addedTime = (calendar.clone() as Calendar).getAddedTime(timeModel.lastTime)
        val afterPmClose = displayTimeList.any {
            it.timeKey >= addedTime
        }
        chartData.chartDataMap.keys.forEach {
            if (it > addedTime) {
                newDisplayTimeList.add(DisplayTime(it))
            }
        }
        if (newDisplayTimeList.isEmpty() && afterPmClose.not()) {
            newDisplayTimeList.add(DisplayTime(addedTime))
        }
        return newDisplayTimeList
    }

    /**
     * Marks labels on the first entry when it is on the hour. After that it labels an entry only
     * when its hour differs from the previous entry's and the previous entry has no label. For
     * 9:00, 9:30, 10:00 this labels 9:00 and 10:00. Entries whose hour is not in checkHours[0] are
     * passed over.
     */
    private fun addGridLineAndLabelToDisplayTimeList(
        calendar: Calendar,
        displayTimeList: List<DisplayTime>,
        vararg checkHours: IntArray,
    ): List<DisplayTime> = run {
        // The returned list is a new list, but it holds the same DisplayTime objects, so the label
        // flags also change in the caller's list.
        val newMap = displayTimeList.toMutableList()
        val newCalendar = calendar.clone() as Calendar
        var previousValue: DisplayTime? = null
        var previousHour = -1
        newMap.forEach {
            newCalendar.timeInMillis = it.timeKey
            val hour = newCalendar.get(Calendar.HOUR_OF_DAY)
            when {
                previousHour == -1 && newCalendar.get(Calendar.MINUTE) == 0 || previousHour > -1 && previousValue != null && previousValue?.isDrawLabel != true && previousHour != hour -> {
                    if (checkHours.isNotEmpty()) {
                        if (checkHours[0].contains(hour)) {
                            it.isDrawLabel = true
                        }
                    } else {
                        it.isDrawLabel = true
                    }
                }
            }
            previousValue = it
            previousHour = hour
        }
        newMap
    }

    /**
     * Adds an offset to the calendar's millis without moving the calendar.
     */
    private fun Calendar.getAddedTime(time: Long): Long = timeInMillis + time

    /**
     * Moves the calendar to midnight of its current day in its own time zone, keeping the date.
     */
    private fun Calendar.reset() {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
