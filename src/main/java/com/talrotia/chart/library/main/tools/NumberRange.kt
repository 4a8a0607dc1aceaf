/*
 * Mutable min/max pair whose constructor values act as defaults that reset restores.
 */
package com.talrotia.chart.library.main.tools

abstract class NumberRange<T: Number>(
    private val _defaultMinValue: T,
    private val _defaultMaxValue: T
) {
    var minValue: T = _defaultMinValue
    var maxValue: T = _defaultMaxValue

    /**
     * Negative when maxValue is below minValue, as in a reversed mapper's value range.
     */
    val diff: Double
        get() = runCatching { maxValue.toDouble() - minValue.toDouble() }.getOrNull() ?: Double.NaN

    fun set(minValue: T, maxValue: T) {
        this.minValue = minValue
        this.maxValue = maxValue
    }

    val range
        get() = minValue to maxValue

    fun reset() {
        this.minValue = _defaultMinValue
        this.maxValue = _defaultMaxValue
    }

    abstract fun clone(): NumberRange<T>

    override fun toString(): String =
        "PixelRange: $minValue - $maxValue"
}
