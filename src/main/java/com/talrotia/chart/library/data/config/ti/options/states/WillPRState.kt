/*
 * Holds WillPR's settings (an active flag, a main period, an SMA visibility switch and the SMA
 * period) under the names Gson exposes. copy clones all four fields. copyFrom pulls the three
 * settings from another WillPRState while keeping the receiver's own isActive.
 */
package com.talrotia.chart.library.data.config.ti.options.states

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WillPRState(
    @Expose @SerializedName(value = "isActive") override var isActive: Boolean = false,
    @Expose @SerializedName(value = "timePeriod") var timePeriod: Int = 14,
    @Expose @SerializedName(value = "isShowSMA") var isShowSMA: Boolean = true,
    @Expose @SerializedName(value = "timePeriodSMA") var timePeriodSMA: Int = 5
) : SubTiState {
    override fun copy() =
        WillPRState(isActive, timePeriod, isShowSMA, timePeriodSMA)

    override fun copyFrom(state: State) {
        // A source of any other State type is ignored without error.
        if (state is WillPRState) {
            timePeriod = state.timePeriod
            isShowSMA = state.isShowSMA
            timePeriodSMA = state.timePeriodSMA
        }
    }

    // createHashCode folds in isActive, so equality compares it too
    override fun hashCode() = createHashCode(timePeriod, isShowSMA, timePeriodSMA)

    /**
     * True only for another WillPRState whose four fields, isActive included, all match.
     */
    override fun equals(other: Any?) =
        other is WillPRState && isActive == other.isActive && timePeriod == other.timePeriod &&
            isShowSMA == other.isShowSMA && timePeriodSMA == other.timePeriodSMA

    companion object {
        @JvmStatic
        fun getDefault(isActive: Boolean = false)
                = WillPRState(isActive = isActive, timePeriod = 14, isShowSMA = true, timePeriodSMA = 5)
    }
}
