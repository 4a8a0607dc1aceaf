/*
 * Float pixel range whose clone takes the current bounds as its defaults, so reset on a clone
 * returns to those bounds.
 */
package com.talrotia.chart.library.main.tools

class PixelRange(
    defaultMinValue: Float = 0f,
    defaultMaxValue: Float = 1f,
) : NumberRange<Float>(defaultMinValue, defaultMaxValue) {
    override fun clone(): PixelRange =
        PixelRange(minValue, maxValue)
}
