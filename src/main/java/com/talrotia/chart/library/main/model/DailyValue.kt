/*
 * Pairs a chart section with a highlight color and optional start and end line colors.
 */
package com.talrotia.chart.library.main.model

data class DailyValue(
    val section: Section,
    val highlightColor: Int,
    val lineColorPair: LineColorPair? = null,
) {
    constructor(section: Section, highlightColor: Int) : this(section, highlightColor, null)

    override fun toString(): String = "$section(${highlightColor}|${lineColorPair})"
}
