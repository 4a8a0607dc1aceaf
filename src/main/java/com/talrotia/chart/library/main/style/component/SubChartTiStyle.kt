/*
 * Bundles the style objects of the nine sub-chart indicators into one value.
 */
package com.talrotia.chart.library.main.style.component

/**
 * 副图指标
 */
data class SubChartTiStyle(
    val dmi: DMI,
    val kdj: KDJ,
    val macd: MACD,
    val obv: OBV,
    val roc: ROC,
    val rsi: RSI,
    val stc: STC,
    val vol: VOL,
    val willPR: WillPR
) {
    /**
     * Builds a new instance that holds the same nested style objects as o, so none of them is
     * duplicated.
     */
    constructor(o: SubChartTiStyle) : this(
        o.dmi,
        o.kdj,
        o.macd,
        o.obv,
        o.roc,
        o.rsi,
        o.stc,
        o.vol,
        o.willPR
    )
}
