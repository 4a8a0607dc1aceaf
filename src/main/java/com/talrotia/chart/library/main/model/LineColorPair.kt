/*
 * Holds nullable start and end line colors; the single-color constructor uses one color for both.
 */
package com.talrotia.chart.library.main.model

data class LineColorPair(val startLineColor: Int?, val endLineColor: Int?) {
    constructor(lineColor: Int) : this(lineColor, lineColor)

    override fun toString(): String = "(${startLineColor}|${endLineColor})"
}
