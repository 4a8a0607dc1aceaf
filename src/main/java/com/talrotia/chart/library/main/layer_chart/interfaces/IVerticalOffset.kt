/*
 * Contract for views whose content can be shifted vertically by an absolute or percentage offset.
 */
package com.talrotia.chart.library.main.layer_chart.interfaces

interface IVerticalOffset {
    var verticalOffset: Float
    var verticalOffsetPercentage: Float
    val yAxisValuesOffset: Float
    /**
     * True when either offset is nonzero; e.g. percentage 0.1 with offset 0 counts.
     */
    val isCustomVerticalOffsetAvailable: Boolean
        get() = verticalOffset != 0F || verticalOffsetPercentage != 0F

    fun setVerticalOffset(verticalOffset: Float, isPercentage: Boolean = false)
}
