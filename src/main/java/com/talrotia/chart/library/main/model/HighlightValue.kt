/*
 * Groups specific-period and daily highlight entries with their interval; the secondary
 * constructor supplies a new empty specific-period list.
 */
package com.talrotia.chart.library.main.model

import com.talrotia.chart.library.data.config.Interval

import java.util.LinkedList

/** 高亮繪製 */
data class HighlightValue(
    val specificPeriodValues: LinkedList<SpecificPeriodValue>,
    val dailyValues: LinkedList<DailyValue>,
    val interval: Interval
) {
    constructor(dailyValues: LinkedList<DailyValue>, interval: Interval) : this(LinkedList(), dailyValues, interval)
}
