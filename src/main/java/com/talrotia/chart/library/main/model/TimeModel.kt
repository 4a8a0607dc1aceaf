/*
 * Builds trading sessions from HHmm times, and merges morning and afternoon into one section when
 * the morning close equals the afternoon open.
 */
package com.talrotia.chart.library.main.model

data class TimeModel(private val amOpen: Int, private val amClose: Int, private val pmOpen: Int, private val pmClose: Int) {
    val timeSections: List<Section> = if (amClose == pmOpen) {
        listOf(Section(amOpen, pmClose))
    } else {
        listOf(Section(amOpen, amClose), Section(pmOpen, pmClose))
    }

    val lastTime = timeSections.last().end

    /**
     * Passes zero for both inner times, so they are equal and only one section results.
     */
    constructor(amOpen: Int, pmClose: Int) : this(amOpen, 0, 0, pmClose)
}
