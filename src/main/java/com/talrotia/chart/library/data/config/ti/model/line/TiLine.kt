/*
 * Holds one keyed series of time-stamped values, with NaN marking gaps; the getters summarize the
 * series, and filterLine realigns it to a given list of times.
 */
package com.talrotia.chart.library.data.config.ti.model.line

import com.talrotia.chart.library.data.config.ti.model.key.LineKey

data class TiLine(
    val lineKey: LineKey,
    val dataList: List<TiLineData>
) {

    /**
     * NaN entries are skipped, so an empty or all-NaN list yields NaN rather than throwing.
     */
    val max
        get() = dataList
            .filter { !it.value.isNaN() }
            .map { it.value }
            .maxOrNull() ?: Double.NaN

    val min
        get() = dataList
            .filter { !it.value.isNaN() }
            .map { it.value }
            .minOrNull() ?: Double.NaN

    val size
        get() = dataList.size

    /**
     * This is -1 when the list is empty or every value is NaN.
     */
    val lastValidIndex
        get() = dataList.indexOfLast { !it.value.isNaN() }

    val values
        get() = dataList.map { it.value }

    /**
     * For each requested time, it takes the first entry with an equal time, or NaN if none
     * matches; for example, times [1, 3] over data at 1 and 2 give [v1, NaN].
     */
    fun filterLine(timeList: List<Long>): TiLine {
        val list = timeList.map { time ->
            val data = dataList.find { it.time == time }
            TiLineData(time, data?.value ?: Double.NaN)
        }
        return TiLine(lineKey, list)
    }
}
