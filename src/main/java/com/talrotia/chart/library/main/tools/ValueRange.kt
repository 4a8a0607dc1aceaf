/*
 * Keeps a Double min/max on top of NumberRange and widens it by merging other ranges, with NaN
 * meaning "no bound yet". It also turns its rounded bounds into a sublist.
 */
package com.talrotia.chart.library.main.tools

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class ValueRange(defaultMinValue: Double = 0.0, defaultMaxValue: Double = 1.0) : NumberRange<Double>(defaultMinValue, defaultMaxValue) {
    constructor(value: Double) : this(value, value)

    override fun clone() = ValueRange(minValue, maxValue)

    /**
     * Each bound merges separately: [NaN, 5] merged with [2, 3] gives [2, 5].
     */
    fun merge(other: ValueRange) {
        minValue = when {
            minValue.isNaN() && other.minValue.isNaN() -> Double.NaN
            minValue.isNaN() -> other.minValue
            other.minValue.isNaN() -> minValue
            else -> min(minValue, other.minValue)
        }
        maxValue = when {
            maxValue.isNaN() && other.maxValue.isNaN() -> Double.NaN
            maxValue.isNaN() -> other.maxValue
            other.maxValue.isNaN() -> maxValue
            else -> max(maxValue, other.maxValue)
        }
    }

    fun merge(vararg range: ValueRange) {
        range.forEach {
            merge(it)
        }
    }

    fun isNaN() = minValue.isNaN() && maxValue.isNaN()

    fun <E> filterSubList(list: List<E>): List<E> = kotlin.runCatching {
        // Bounds are rounded and clamped, so 1.4..3.6 on 10 items gives indices 1 until 4; NaN or
        // inverted bounds make roundToInt or subList throw, which returns an empty list.
        list.subList(min(max(0, minValue.roundToInt()), list.size), min(list.size, maxValue.roundToInt()))
    }.getOrDefault(listOf())

    override fun toString(): String = "ValueRange: $minValue - $maxValue"
}
