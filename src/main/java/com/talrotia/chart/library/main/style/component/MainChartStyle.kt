/*
 * Holds up and down colors for candles and bars, plus line, area and optional area-border styles.
 */
package com.talrotia.chart.library.main.style.component

data class MainChartStyle(
        val candleUpColor: Int,
        val candleDownColor: Int,
        val barUpColor: Int,
        val barDownColor: Int,
        val lineColor: LineStyle,
        val areaColor: List<Int>,
        val areaBorderColor: LineStyle?
) {
    /**
     * Shares the same areaColor list object as the source instead of copying its elements.
     */
    constructor(o: MainChartStyle) :
            this(o.candleUpColor, o.candleDownColor, o.barUpColor, o.barDownColor, o.lineColor, o.areaColor, o.areaBorderColor)
}
