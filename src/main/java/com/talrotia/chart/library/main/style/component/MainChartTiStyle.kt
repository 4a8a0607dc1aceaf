/*
 * Bundles the style objects of the five main-chart indicators into one value.
 */
package com.talrotia.chart.library.main.style.component

/**
 * 主图指标
 */
data class MainChartTiStyle(
    val bb: BB,
    val ema: EMA,
    val sar: SAR,
    val sma: SMA,
    val wma: WMA
) {
    /**
     * Copies by reference, so the new instance shares the same nested indicator styles.
     */
    constructor(o:MainChartTiStyle) : this(o.bb, o.ema, o.sar, o.sma, o.wma)
}
