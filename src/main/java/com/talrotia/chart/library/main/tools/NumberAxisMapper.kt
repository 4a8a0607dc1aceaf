package com.talrotia.chart.library.main.tools

/**
 * Maps axis values to pixels and back.
 * A reversed mapper stores its value range from max to min.
 */
abstract class NumberAxisMapper(private val isReversedValue: Boolean = false) {

    private var valueRange: ValueRange = ValueRange(defaultMinValue = 0.0,
        defaultMaxValue = 1.0)

    private var pixelRange: PixelRange = PixelRange()

    /**
     * Value units per pixel. It stays NaN until a setter runs, so conversions give NaN before
     * then.
     */
    private var factor: Double = Double.NaN

    internal fun setValueRange(minValue: Double, maxValue: Double) {
        if (isReversedValue)
            // Reversed: minValue holds the larger value, so the max value maps to the first pixel.
            valueRange.set(maxValue, minValue)
        else
            valueRange.set(minValue, maxValue)
        calculateFactor()
    }

    internal fun setPixelRange(minValue: Float, maxValue: Float) {
        pixelRange.set(minValue, maxValue)
        calculateFactor()
    }

    internal fun getValueRange() =
        valueRange.clone()

    internal fun getPixelRange() =
        pixelRange.clone()

    private fun calculateFactor() {
        factor = runCatching {
            val valueRangeDiff = valueRange.diff
            val pixelRangeDiff = pixelRange.diff
            // Example: values 0..100 over pixels 0..200 give 0.5. A zero-width pixel range gives
            // Infinity, not an exception.
            valueRangeDiff / pixelRangeDiff
        }.getOrNull() ?: Double.NaN
    }

    internal fun toValue(pixel: Number): Number =
        (valueRange.minValue.toDouble() + (pixel.toDouble() - getPixelRange().minValue.toDouble()) * factor)

    /**
     * Inverse of toValue, using the same factor.
     */
    internal fun toPixel(value: Number): Float =
        runCatching {
            (getPixelRange().minValue + (value.toDouble() - valueRange.minValue.toDouble()) / factor).toFloat()
        }.getOrNull() ?: 0f

    override fun toString(): String =
        "${getValueRange()}|${getPixelRange()}"
}
