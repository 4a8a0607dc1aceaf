/*
 * Holds an optional line style for each of the four border sides.
 */
package com.talrotia.chart.library.main.style.component

data class BorderStyle(
    val left: LineStyle?,
    val top: LineStyle?,
    val right: LineStyle?,
    val bottom: LineStyle?
) {
    /**
     * Uses one style, even null, for all four sides.
     */
    constructor(style: LineStyle?) : this(style, style, style, style)
}
