/*
 * Holds indicator colors and text styles for high and low values, set separately or shared.
 */
package com.talrotia.chart.library.main.style.component

data class HighLowIndicatorStyle(
        val highValueIndicatorColor: Int,
        val highValueTextStyle: TextStyle,
        val lowValueIndicatorColor: Int,
        val lowValueTextStyle: TextStyle
) {
    /**
     * Applies one color and one text style to both high and low values.
     */
    constructor(indicatorColor: Int,
                textStyle: TextStyle) : this(indicatorColor, textStyle, indicatorColor, textStyle)

    constructor(o: HighLowIndicatorStyle) : this(o.highValueIndicatorColor, o.highValueTextStyle, o.lowValueIndicatorColor, o.lowValueTextStyle)
}
