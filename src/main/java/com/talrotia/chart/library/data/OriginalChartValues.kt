/*
 * Holds one price sample (time, open, high, low, close and volume) that Gson reads and writes
 * under the short JSON names. Prices default to NaN and volume to zero, so a sample created with a
 * time alone is an empty slot that isPlaceholder detects. min and max span the four prices only,
 * not volume. The copy constructor gives an independent sample whose fields can be changed without
 * touching the source.
 */
package com.talrotia.chart.library.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

data class OriginalChartValues constructor(
    @Expose @SerializedName(value = "time") private var _time: Long = 0,
    @Expose @SerializedName(value = "open") var open: Double = Double.NaN,
    @Expose @SerializedName(value = "high") var high: Double = Double.NaN,
    @Expose @SerializedName(value = "low") var low: Double = Double.NaN,
    @Expose @SerializedName(value = "close") var close: Double = Double.NaN,
    @Expose @SerializedName(value = "volume") var volume: Long = 0,
) : Serializable {
    constructor(time: Long) : this(
        _time = time
    )

    constructor(time: Long, close: Double) : this(
        _time = time,
        close = close
    )

    constructor(other: OriginalChartValues) : this(
        _time = other.time,
        open = other.open,
        high = other.high,
        low = other.low,
        close = other.close,
        volume = other.volume,
    )

    var time: Long
        get() = _time
        set(value) {
            _time = value
        }

    /**
     * Kotlin's minOf and maxOf return NaN if any argument is NaN, so a sample built with only time
     * and close gives NaN here, not close.
     */
    val min: Double
        get() = minOf(open, high, low, close)

    val max: Double
        get() = maxOf(open, high, low, close)

    /**
     * A sample from the (time, close) constructor is not a placeholder, because close is set.
     */
    val isPlaceholder: Boolean
        get() = listOf(
            open,
            high,
            low,
            close
        ).all { it.isNaN() } && volume == 0L

    /**
     * Joins the fields with pipes, e.g. time 60000 and close 1.5 give "60000|NaN|NaN|NaN|1.5|0".
     */
    override fun toString(): String {
        return "$time|$open|$high|$low|$close|$volume"
    }

    /**
     * Compares all six fields, so two samples at the same time but with different volume are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        val another = other as? OriginalChartValues ?: return false
        return another.time == this.time &&
                another.open == this.open &&
                another.high == this.high &&
                another.low == this.low &&
                another.close == this.close &&
                another.volume == this.volume
    }

    override fun hashCode(): Int {
        return Objects.hash(time, open, high, low, close, volume)
    }
}
