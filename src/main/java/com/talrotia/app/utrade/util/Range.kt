/*
 * Sealed base for ranges; it stores only diff, max minus min, as a Double.
 */
package com.talrotia.app.utrade.util

sealed class Range<N : Number>(min: N, max: N) {
    val diff = max.toDouble() - min.toDouble()
}
