/*
 * Converts an HHmm start and end pair into milliseconds since midnight and divides the span into
 * fixed minute slots.
 */
package com.talrotia.chart.library.main.model

data class Section(val originalStart: Int, private val originalEnd: Int) {
    companion object {
        private const val minute = 60 * 1000L
    }

    val start: Long = originalStart.toMinuteOrderInDay()
    val end: Long = originalEnd.toMinuteOrderInDay()

    fun getSlots(interval: Int): Long {
        // Integer division drops any partial slot: for 0930 to 1130 with interval 5, 7,200,000 ms
        // / 5 / 60,000 gives 24.
        return (end - start) / interval / minute
    }

    fun getTime(time: Long): Long {
        return start + (time * minute)
    }

    // HHmm -> milliseconds since midnight
    private fun Int.toMinuteOrderInDay(): Long {
        return ((this / 100) * 60 + (this % 100)) * minute
    }

    override fun toString(): String {
        return "[$originalStart-$originalEnd]"
    }
}
