package com.talrotia.chart.library.main.style.component

data class DMI(
    /**
     * Positive Directional Indicator line color
     */
    val positiveColor:Int,
    /**
     * Negative Directional Indicator line color
     */
    val negativeColor:Int,
    /**
     * ADX line color
     */
    val adxLineColor:Int,
    /**
     * ADXR line color
     */
    val adxrLineColor:Int){
    /**
     * Arguments must follow the declaration order; swapping two Int colors would still compile
     * silently.
     */
    internal constructor(o:DMI):this(
        o.positiveColor,
        o.negativeColor,
        o.adxLineColor,
        o.adxrLineColor)
}
