/*
 * Sealed base holding four moving-average line colors as open properties.
 */
package com.talrotia.chart.library.main.style.component

sealed class MA(
        open val movingAverageLineColor1: Int,
        open val movingAverageLineColor2: Int,
        open val movingAverageLineColor3: Int,
        open val movingAverageLineColor4: Int
) {
    /**
     * Reads each color through any override on the source instance.
     */
    constructor(o: MA) : this(o.movingAverageLineColor1, o.movingAverageLineColor2, o.movingAverageLineColor3, o.movingAverageLineColor4)
}
