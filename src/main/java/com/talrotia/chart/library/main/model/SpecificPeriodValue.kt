/*
 * Holds a start and end time to highlight in one colour, with optional line colours.
 */
package com.talrotia.chart.library.main.model

data class SpecificPeriodValue(
    val startTime: Long,
    val endTime: Long,
    val highlightColor: Int,
    val lineColorPair: LineColorPair? = null
) {
    constructor(startDate: Long, endDate: Long, highlightColor: Int) : this(startDate, endDate, highlightColor, null)
}
