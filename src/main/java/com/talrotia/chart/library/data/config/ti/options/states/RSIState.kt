/*
 * Holds the RSI sub-indicator options: its period (default 14), whether an SMA line is shown
 * (default true) and that SMA's period (default 5). copyFrom brings over these three options and
 * keeps the receiver's isActive, whereas copy and equals both include isActive.
 */
package com.talrotia.chart.library.data.config.ti.options.states

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RSIState(
    @Expose @SerializedName("isActive")
    override var isActive: Boolean = false,
    @Expose @SerializedName("timePeriod")
    var timePeriod: Int = 14,
    @Expose @SerializedName("isShowSMA")
    var isShowSMA: Boolean = true,
    @Expose @SerializedName("timePeriodSMA")
    var timePeriodSMA: Int = 5
): SubTiState {
    override fun copy(): RSIState = RSIState(isActive, timePeriod, isShowSMA, timePeriodSMA)

    override fun copyFrom(state: State) {
        (state as? RSIState)?.let {
            this.timePeriod = it.timePeriod
            this.isShowSMA = it.isShowSMA
            this.timePeriodSMA = it.timePeriodSMA
        }
    }

    // createHashCode folds in isActive, so equals compares it along with the options
    override fun hashCode(): Int = createHashCode(timePeriod, isShowSMA, timePeriodSMA)

    /**
     * Uses an is check rather than a class comparison; because a data class is final, only
     * RSIState values can pass it.
     */
    override fun equals(other: Any?): Boolean = other is RSIState && isActive == other.isActive &&
        timePeriod == other.timePeriod && isShowSMA == other.isShowSMA && timePeriodSMA == other.timePeriodSMA

    override fun toString(): String = "RSIState(isActive=$isActive, timePeriod=$timePeriod, isShowSMA=$isShowSMA, timePeriodSMA=$timePeriodSMA)"

    companion object {
        @JvmStatic
        fun getDefault(isActive: Boolean = false) = RSIState(isActive, 14, true, 5)
    }

}
