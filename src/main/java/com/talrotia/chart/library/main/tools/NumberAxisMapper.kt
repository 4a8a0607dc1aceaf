/*
 * Converts linearly between axis values and pixels using one factor, the value span divided by the
 * pixel span, recomputed whenever either range is set. With values 0..100 over pixels 0..500 the
 * factor is 0.2, so toPixel(50) is 250; a reversed mapper stores 100..0, giving factor -0.2 and
 * toPixel(25) = 375.
 */
package com.talrotia.chart.library.main.tools

/**
 * Maps axis values to pixels and back.
 * A reversed mapper stores its value range from max to min.
 */
abstract class NumberAxisMapper(private val isReversedValue: Boolean = false) {

    private var currentValueRange: ValueRange = ValueRange(defaultMinValue = 0.0,
        defaultMaxValue = 1.0)

    private var currentPixelRange: PixelRange = PixelRange()

    /**
     * NaN until a range setter runs, since calculateFactor is not called at construction.
     */
    private var factor: Double = Double.NaN

    internal fun setValueRange(minValue: Double, maxValue: Double) {
        if (isReversedValue)
            currentValueRange.set(maxValue, minValue)
        else
            currentValueRange.set(minValue, maxValue)
        calculateFactor()
    }

    internal fun setPixelRange(minValue: Float, maxValue: Float) {
        currentPixelRange.set(minValue, maxValue)
        calculateFactor()
    }

    /**
     * Returns a copy so callers cannot alter the mapper's internal range.
     */
    internal val valueRange: ValueRange
        get() = currentValueRange.clone()

    internal val pixelRange: PixelRange
        get() = currentPixelRange.clone()

    private fun calculateFactor() {
        factor = runCatching {
            val valueRangeDiff = currentValueRange.diff
            val pixelRangeDiff = currentPixelRange.diff
            valueRangeDiff / pixelRangeDiff
        }.getOrNull() ?: Double.NaN
    }

    /**
     * Inverse of toPixel, e.g. in the reversed example toValue(375) = 100 + 375 × -0.2 = 25.
     */
    internal fun toValue(pixel: Number): Number =
        (currentValueRange.minValue.toDouble() + (pixel.toDouble() - pixelRange.minValue.toDouble()) * factor)

    internal fun toPixel(value: Number): Float =
        runCatching {
            (pixelRange.minValue + (value.toDouble() - currentValueRange.minValue.toDouble()) / factor).toFloat()
        }.getOrNull() ?: 0f

    override fun toString(): String =
        "$valueRange|$pixelRange"
}
