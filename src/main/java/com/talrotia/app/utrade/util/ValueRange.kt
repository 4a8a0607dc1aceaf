/*
 * Range over Double bounds that adds data-class equality and copy for min and max.
 */
package com.talrotia.app.utrade.util

data class ValueRange(
    val min: Double,
    val max: Double,
) : Range<Double>(min, max)
