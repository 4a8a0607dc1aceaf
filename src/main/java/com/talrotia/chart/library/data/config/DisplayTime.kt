/*
 * Marks a time key with whether a grid line and a label are drawn there. Equality and hash use
 * timeKey alone, so in sets or maps two entries with different draw flags count as the same entry.
 */
package com.talrotia.chart.library.data.config

import java.util.Objects

data class DisplayTime(
    val timeKey: Long,
    var isDrawGridLine: Boolean = false,
    var isDrawLabel: Boolean = false
) {
    constructor(timeKey: Long) : this(timeKey, false, false)

    /**
     * Applies one flag to both grid line and label.
     */
    constructor(timeKey: Long, state: Boolean) : this(timeKey, state, state)

    fun setDrawState(state: Boolean) {
        this.setDrawState(state, state)
    }

    fun setDrawState(isDrawGridLine: Boolean, isDrawLabel: Boolean) {
        this.isDrawGridLine = isDrawGridLine
        this.isDrawLabel = isDrawLabel
    }

    override fun equals(other: Any?): Boolean {
        return other is DisplayTime && other.timeKey == this.timeKey
    }

    override fun hashCode(): Int {
        return Objects.hash(timeKey)
    }

    override fun toString(): String {
        return "DisplayTime(timeKey=$timeKey, isDrawGridLine=$isDrawGridLine, isDrawLabel=$isDrawLabel)"
    }

}
