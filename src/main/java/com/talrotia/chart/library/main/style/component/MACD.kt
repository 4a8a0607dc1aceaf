/*
 * Holds colors for two MACD lines, for difference values above and below, and for the difference
 * text.
 */
package com.talrotia.chart.library.main.style.component

data class MACD(
        val line1Color: Int,
        val line2Color: Int,
        val aboveDiffColor: Int,
        val belowDiffColor: Int,
        val diffTextColor: Int
) {
    constructor(o: MACD) : this(o.line1Color, o.line2Color, o.aboveDiffColor, o.belowDiffColor, o.diffTextColor)
}
