/*
 * Groups four color ints for a future chart; the second constructor copies them from another
 * instance.
 */
package com.talrotia.chart.library.main.style.component

data class FutureChartStyle(
        val futureColor: Int,
        val indexColor: Int,
        val zeroLineColor: Int,
        val labelColor: Int
) {
    constructor(o: FutureChartStyle) : this(o.futureColor, o.indexColor, o.zeroLineColor, o.labelColor)
}
