package com.talrotia.chart.library.main.style.component

data class BB(
    /**
     * Bolling Bands Upper/lower band line color
     */
    val bollingerBandsUpperLowerBandsColor:Int,
    /**
     * Bolling Bands Middle line color
     */
    val bollingerBandsMiddleLineColor:Int){
    /**
     * Plain copy of both Int colors, so the copy is fully independent.
     */
    internal constructor(o:BB):this(
        o.bollingerBandsUpperLowerBandsColor,
        o.bollingerBandsMiddleLineColor)
}
