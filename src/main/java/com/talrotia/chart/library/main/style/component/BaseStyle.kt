package com.talrotia.chart.library.main.style.component

import android.graphics.drawable.Drawable

/**
 * Only borderStyle and watermarkDrawable may be null; every other field is required.
 */
data class BaseStyle(
    /**
     * Outer chart background color.
     */
    val backgroundColor: Int,
    /**
     * Inner chart background color.
     */
    val chartAreaBackgroundColor: Int,
    /**
     * The border of the inner chart
     */
    val borderStyle:BorderStyle?,
    /**
     *  The grid line of the inner chart
     */
    val gridLineColor:LineStyle,
    /**
     * The title style of X-axis
     */
    val xAxisTextStyle: TextStyle,
    /**
     * The title style of Y-axis
     */
    val yAxisTextStyle: TextStyle,
    /**
     * The line style of previous close
     */
    val previousCloseColor: LineStyle,
    /**
     * The line style of high/low indicator
     */
    val highLowIndicatorStyle:HighLowIndicatorStyle,
    /**
     * The color of the scrolling indicator
     */
    val scrollingIndicatorColor:Int,

    val watermarkDrawable: Drawable?
){
    /**
     * Copies each field in declaration order. Object fields, including the Drawable, are shared by
     * reference rather than duplicated, so changing a shared Drawable affects both instances.
     */
    internal constructor(o:BaseStyle):this(
        o.backgroundColor,
        o.chartAreaBackgroundColor,
        o.borderStyle,
        o.gridLineColor,
        o.xAxisTextStyle,
        o.yAxisTextStyle,
        o.previousCloseColor,
        o.highLowIndicatorStyle,
        o.scrollingIndicatorColor,
        o.watermarkDrawable)
}
