/*
 * Pairs a horizontal and a vertical mapper, and combines their pixel ranges into one Android Rect.
 */
package com.talrotia.chart.library.main.tools

import android.graphics.Rect

data class ChartMapper(
    val xMapper: HorizontalMapper = HorizontalMapper(),
    val yMapper: VerticalMapper = VerticalMapper()
) {
    /**
     * The x range supplies left and right, the y range top and bottom; toInt drops fractions, so
     * 10.9 becomes 10.
     */
    internal fun createBounds() = Rect(
        xMapper.pixelRange.minValue.toInt(),
        yMapper.pixelRange.minValue.toInt(),
        xMapper.pixelRange.maxValue.toInt(),
        yMapper.pixelRange.maxValue.toInt()
    )
}
