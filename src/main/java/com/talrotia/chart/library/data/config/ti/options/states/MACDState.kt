/*
 * Holds the MACD sub-indicator options as a Gson-serializable state: isActive plus three Int
 * settings that default to 12, 26 and 9. copy duplicates every field, while copyFrom moves only
 * the three options, so the receiving state keeps its own isActive flag.
 */
package com.talrotia.chart.library.data.config.ti.options.states

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MACDState(
    @Expose @SerializedName("isActive")
    override var isActive: Boolean = false,
    @Expose @SerializedName("timePeriod1")
    var timePeriod1: Int = 12,
    @Expose @SerializedName("timePeriod2")
    var timePeriod2: Int = 26,
    @Expose @SerializedName("diff")
    var diff: Int = 9
): SubTiState {
    /**
     * Passes isActive too, so the result is a separate object carrying the same flag and options.
     */
    override fun copy(): MACDState = MACDState(isActive, timePeriod1, timePeriod2, diff)

    override fun copyFrom(state: State) {
        (state as? MACDState)?.let {
            this.timePeriod1 = it.timePeriod1
            this.timePeriod2 = it.timePeriod2
            this.diff = it.diff
        }
    }

    // createHashCode folds in isActive, so equals compares it along with the options
    override fun hashCode(): Int = createHashCode(timePeriod1, timePeriod2, diff)

    override fun equals(other: Any?): Boolean = other is MACDState && isActive == other.isActive &&
        timePeriod1 == other.timePeriod1 && timePeriod2 == other.timePeriod2 && diff == other.diff

    override fun toString(): String = "MACDState(isActive=$isActive, timePeriod1=$timePeriod1, timePeriod2=$timePeriod2, diff=$diff)"

    companion object {
        @JvmStatic
        fun getDefault(isActive: Boolean = false) = MACDState(isActive, 12, 26, 9)
    }

}
