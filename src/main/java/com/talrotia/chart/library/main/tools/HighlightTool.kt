/*
 * Turns highlight definitions into drawable index ranges over the chart's time-ordered entries.
 * generateHighlightContainers starts one async task per daily value (only for minute intervals)
 * and one per specific-period value, collects their Deferreds in the shared jobList, and then
 * awaits them all. Each task walks every entry, pushes the entry's index into a CalculationQueue
 * while its time lies in range, nudges that index by a fraction of a slot at day or range edges,
 * and purges the queue into a container when a run ends.
 */
package com.talrotia.chart.library.main.tools

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.Interval
import com.talrotia.chart.library.data.config.TimeZoneType
import com.talrotia.chart.library.main.drawer.HighlightLayerDrawer.InternalHighlightDataContainer
import com.talrotia.chart.library.main.model.DailyValue
import com.talrotia.chart.library.main.model.HighlightValue
import com.talrotia.chart.library.main.model.LineColorPair
import com.talrotia.chart.library.main.model.SpecificPeriodValue
import java.util.Calendar
import java.util.Collections
import java.util.LinkedList
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal object HighlightTool {
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Shared across calls; the refresh functions fill it and generateHighlightContainers drains
     * it, so it must be cleared before each run.
     */
    private val jobList = Collections.synchronizedList(mutableListOf<Deferred<List<InternalHighlightDataContainer>>>())
    /**
     * Serialises whole runs so one call cannot clear jobList while another is still filling or
     * awaiting it.
     */
    @Synchronized
    fun generateHighlightContainers(
        highlightValue: HighlightValue,
        chartData: InternalChartData,
        interval: Interval,
        timeZoneType: TimeZoneType
    ): List<List<InternalHighlightDataContainer>> = runBlocking {
        jobList.clear()
        val job1 = scope.launch {
            launch {
                if (interval.isMin && highlightValue.dailyValues.isNotEmpty()) {
                    refreshDailyValue(highlightValue.dailyValues, chartData, interval, timeZoneType)
                }
            }
            launch {
                if (highlightValue.specificPeriodValues.isNotEmpty()) {
                    refreshSpecificValues(highlightValue.specificPeriodValues, chartData, interval, timeZoneType)
                }
            }
        }
        // Each refresh uses coroutineScope, which only returns after its async children finish, so
        // after this join every Deferred is already in jobList.
        job1.join()

        val result = arrayListOf<List<InternalHighlightDataContainer>>()
        val job4 = scope.launch {
            // Result order follows insertion into jobList; the two groups are added concurrently,
            // so daily and specific-period lists may interleave.
            result.addAll(jobList.awaitAll())
        }
        job4.join()
        result
    }

    private suspend fun refreshSpecificValues(
        specificPeriodValues: LinkedList<SpecificPeriodValue>,
        chartData: InternalChartData,
        interval: Interval,
        timeZoneType: TimeZoneType
    ) = coroutineScope {
        specificPeriodValues.map {
            val result = async { calculateSpecificPeriodSectionData(it, chartData.copy(), interval, timeZoneType) }
            jobList.add(result)
        }
    }

    private fun calculateSpecificPeriodSectionData(
        specificPeriodValue: SpecificPeriodValue,
        chartData: InternalChartData,
        interval: Interval,
        timeZoneType: TimeZoneType
    ): List<InternalHighlightDataContainer> {
        val resultList = arrayListOf<InternalHighlightDataContainer>()
        val size = chartData.size
        val intervalTime = interval.time
        val calendar = timeZoneType.calendar

        // groupTime comes from the map key and realTime from the entry's own time.
        val list = chartData.chartDataMap.map {
            InternalTimeData(it.key.toLong(), it.value.time)
        }

        var isSameDay = -1
        var isSection = true
        val queue = CalculationQueue(specificPeriodValue.highlightColor, specificPeriodValue.lineColorPair) { container -> resultList.add(container) }
        list.forEachIndexed { index, internalTimeData ->
            val nextNumber = index + 1
            val groupTime = internalTimeData.groupTime
            // For day, week or month intervals the time is truncated to midnight; otherwise only
            // seconds and milliseconds are cleared.
            calendar.reset(groupTime, interval.isDayWeekMonth)
            val currentTimeInMillis = calendar.timeInMillis
            calendar.reset(groupTime)
            // addTime replaces the calendar time, so start and end are the period's own absolute
            // timestamps regardless of the preceding reset.
            val startTimeInMillis = calendar.addTime(specificPeriodValue.startTime)
            val endTimeInMillis = calendar.addTime(specificPeriodValue.endTime)
            calendar.reset(groupTime)
            val currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
            // New-day detection is only used for intraday intervals.
            val isNewDay = isSameDay != currentDayOfYear && !interval.isDayWeekMonth
            // If anything here throws, isSection keeps its value from the previous entry.
            runCatching {
                isSection = if (!interval.isDayWeekMonth) {
                    // An entry closes a section when it is the last entry or the next entry falls
                    // on a different day of the year.
                    val isLast = index == size - 1
                    if (isLast) {
                        true
                    } else {
                        val nextTime = list.getOrNull(nextNumber)
                        if (nextTime == null) {
                            true
                        } else {
                            calendar.reset(nextTime.groupTime, false)
                            val nextDayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
                            currentDayOfYear != nextDayOfYear
                        }
                    }
                } else {
                    false
                }
            }
            val startDifference = abs(startTimeInMillis - currentTimeInMillis).toFloat()
            val endDifference = abs(endTimeInMillis - currentTimeInMillis).toFloat()
            // Entries without a valid index are skipped entirely, which also leaves isSameDay
            // unchanged for the next entry.
            val index = chartData.getTimeIndex(groupTime).takeIf { it > -1 }
            index ?: return@forEachIndexed
            val groupNumber = index.toFloat()
            val isInRange = startTimeInMillis <= currentTimeInMillis && currentTimeInMillis <= endTimeInMillis
            if (isInRange) {
                queue.push(groupNumber)

                if (!interval.isDayWeekMonth) {
                    // Only the first matching case applies; e.g. startDifference 30000 with
                    // intervalTime 60000 shifts the pushed index by 0.5 slot.
                    when {
                        isNewDay -> {
                            queue.adjust(-.5f)
                        }

                        isSection -> {
                            queue.adjust(.5f)
                        }

                        startDifference > 0 && startDifference < intervalTime ->
                            queue.adjust(startDifference / intervalTime)

                        endDifference > 0 && endDifference < intervalTime ->
                            queue.adjust(endDifference / intervalTime)
                    }

                    // At a day's last entry the run is closed only when the period end lies within
                    // one interval of it.
                    if (isSection && 0 <= endDifference && endDifference <= intervalTime) {
                        queue.purge()
                    }
                } else if (0 <= endDifference && endDifference <= intervalTime) {
                    queue.purge()
                }
            } else {
                // Leaving the range ends any open run.
                queue.purge()
            }
            isSameDay = currentDayOfYear
        }
        // Flushes a run that was still open at the last entry.
        queue.purge()
        return resultList
    }

    private suspend fun refreshDailyValue(
        dailyValues: LinkedList<DailyValue>,
        chartData: InternalChartData,
        interval: Interval,
        timeZoneType: TimeZoneType
    ) = coroutineScope {
        dailyValues.map {
            val result = async { calculateDailySectionData(it, chartData.copy(), interval, timeZoneType) }
            jobList.add(result)
        }
    }

    private fun calculateDailySectionData(
        dailyValue: DailyValue,
        chartData: InternalChartData,
        interval: Interval,
        timeZoneType: TimeZoneType
    ): List<InternalHighlightDataContainer> {
        val resultList = arrayListOf<InternalHighlightDataContainer>()
        val size = chartData.size
        val intervalTime = interval.time
        val calendar = timeZoneType.calendar

        val list = chartData.chartDataMap.map {
            InternalTimeData(it.key.toLong(), it.value.time)
        }

        var isSameDay = -1
        var isSection = true
        val queue = CalculationQueue(dailyValue.highlightColor, dailyValue.lineColorPair) { container -> resultList.add(container) }
        list.forEachIndexed { index, internalTimeData ->
            val nextNumber = index + 1
            val realTime = internalTimeData.realTime
            // Keeps hour and minute so the entry's time of day can be compared with the section
            // bounds.
            calendar.reset(realTime, false)
            val currentTimeInMillis = calendar.timeInMillis
            calendar.reset(realTime)
            // Section start and end are offsets from the entry's midnight, e.g. an offset of
            // 32400000 ms gives 09:00 that day.
            val startTimeInMillis = calendar.addTimeInMillis(dailyValue.section.start)
            val endTimeInMillis = calendar.addTimeInMillis(dailyValue.section.end)
            calendar.reset(realTime)
            val currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
            // The first entry always counts as a new day because isSameDay starts at -1.
            val isNewDay = isSameDay != currentDayOfYear
            runCatching {
                isSection = if (index == size - 1) {
                    true
                } else {
                    val nextTime = list.getOrNull(nextNumber)
                    if (nextTime == null) {
                        true
                    } else {
                        calendar.reset(nextTime.realTime, false)
                        val nextDayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
                        currentDayOfYear != nextDayOfYear
                    }
                }
            }
            val startDifference = abs(startTimeInMillis - currentTimeInMillis).toFloat()
            val endDifference = abs(endTimeInMillis - currentTimeInMillis).toFloat()
            val index = chartData.getTimeIndex(internalTimeData.groupTime).takeIf { it > -1 }
            index ?: return@forEachIndexed
            val groupNumber = index.toFloat()
            val isInRange = startTimeInMillis <= currentTimeInMillis && currentTimeInMillis <= endTimeInMillis
            if (isInRange) {
                queue.push(groupNumber)
                when {
                    isNewDay -> {
                        queue.adjust(-.5f)
                    }

                    isSection -> {
                        queue.adjust(.5f)
                    }

                    // Differences are absolute, so the lower bounds always hold; an entry exactly
                    // on a bound adds 0.
                    0 <= startDifference && startDifference <= intervalTime -> queue.adjust(startDifference / intervalTime)
                    0 <= endDifference && endDifference <= intervalTime -> queue.adjust(endDifference / intervalTime)
                }

                if (isSection && 0 <= endDifference && endDifference <= intervalTime) {
                    queue.purge()
                }
            } else {
                queue.purge()
            }
            isSameDay = currentDayOfYear
        }
        queue.purge()
        return resultList
    }

    /**
     * Sets and returns the given time, discarding whatever the calendar held.
     */
    private fun Calendar.addTime(time: Long): Long {
        this.timeInMillis = time
        return this.timeInMillis
    }

    /**
     * Adds an offset without changing the calendar.
     */
    private fun Calendar.addTimeInMillis(time: Long): Long {
        return this.timeInMillis + time
    }

    /**
     * With reset true the time moves to midnight in the calendar's zone; seconds and milliseconds
     * are always cleared.
     */
    private fun Calendar.reset(time: Long, reset: Boolean = true) {
        this.timeInMillis = time
        if (reset) {
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
        }
        this[Calendar.SECOND] = 0
        this[Calendar.MILLISECOND] = 0
    }

    private data class InternalTimeData(
        val groupTime: Long,
        val realTime: Long
    )

    /**
     * Holds the index positions of one open highlight run; only the first and last values matter
     * when the run is emitted.
     */
    private data class CalculationQueue(
        private val highlightColor: Int,
        private val lineColorPair: LineColorPair?,
        private val purgeCallback: (InternalHighlightDataContainer) -> Unit
    ) {
        private val queue = LinkedList<Float>()

        fun push(value: Float) {
            queue.add(value)
        }

        /**
         * Shifts the most recently pushed value; does nothing when the queue is empty.
         */
        fun adjust(value: Float) {
            val lastOrNull = queue.removeLastOrNull()
            if (lastOrNull != null) {
                queue.add(lastOrNull + value)
            }
        }

        /**
         * Emits a container spanning the first to the last queued value and empties the queue; an
         * empty queue emits nothing, so repeated purges are harmless.
         */
        fun purge() {
            if (queue.isNotEmpty()) {
                purgeCallback.invoke(
                    InternalHighlightDataContainer(
                        queue.first(),
                        queue.last(),
                        highlightColor,
                        lineColorPair
                    )
                )
                queue.clear()
            }
        }
    }
}
