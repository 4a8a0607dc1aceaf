package com.talrotia.chart.library.main.layer_chart.interfaces

interface IVerticalOffset {
    val verticalOffset: Float
    val verticalOffsetPercentage: Float
    val yAxisValuesOffset: Float
    /**
     * Offsets count as custom when either one is non-zero. Both zero means defaults.
     */
    fun isCustomVerticalOffsetAvailable(): Boolean = run {
        verticalOffset != 0F || verticalOffsetPercentage != 0F
    }

    /**
     * A one-argument call resolves to the overload below, not this one with its default.
     */
    fun setVerticalOffset(verticalOffset: Float, isPercentage: Boolean = false)
    fun setVerticalOffset(verticalOffset: Float)
    fun setVerticalOffsetPercentage(verticalOffsetPercentage: Float)
}
