package com.talrotia.chart.library.main.style.component

data class CrossValueStyle(
    /**
     * text style of cross value.
     */
    val textStyle: TextStyle,
    /**
     * The color of cross line
     */
    val lineStyle: LineStyle){
    /**
     * The copy shares the same TextStyle and LineStyle instances as the source.
     */
    internal constructor(o:CrossValueStyle):this(o.textStyle, o.lineStyle)
}
