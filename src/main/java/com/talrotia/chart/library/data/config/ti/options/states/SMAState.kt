/*
 * Holds the SMA indicator settings: an active flag, four periods and four line-visibility flags,
 * each exposed to Gson under its own key. The constructor passes every value on to MAState.
 * getDefault builds a fresh instance with periods 10, 20, 50 and 100. copy makes a separate
 * instance with the same values. copyFrom pulls the settings from another SMAState into this one.
 */
package com.talrotia.chart.library.data.config.ti.options.states

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SMAState(
    @Expose
    @SerializedName(value = "isActive")
    override var isActive: Boolean = false,
    @Expose
    @SerializedName(value = "timePeriod1")
    override var timePeriod1: Int = 10,
    @Expose
    @SerializedName(value = "timePeriod2")
    override var timePeriod2: Int = 20,
    @Expose
    @SerializedName(value = "timePeriod3")
    override var timePeriod3: Int = 50,
    @Expose
    @SerializedName(value = "timePeriod4")
    override var timePeriod4: Int = 100,
    @Expose
    @SerializedName(value = "isShowLine1")
    override var isShowLine1: Boolean = true,
    @Expose
    @SerializedName(value = "isShowLine2")
    override var isShowLine2: Boolean = true,
    @Expose
    @SerializedName(value = "isShowLine3")
    override var isShowLine3: Boolean = true,
    @Expose
    @SerializedName(value = "isShowLine4")
    override var isShowLine4: Boolean = true
) : MAState(
    isActive = isActive,
    timePeriod1 = timePeriod1,
    timePeriod2 = timePeriod2,
    timePeriod3 = timePeriod3,
    timePeriod4 = timePeriod4,
    isShowLine1 = isShowLine1,
    isShowLine2 = isShowLine2,
    isShowLine3 = isShowLine3,
    isShowLine4 = isShowLine4
) {
    companion object {
        /**
         * The constructor's isActive default is false, but this one's is true; every other value
         * matches the constructor defaults, so getDefault() gives an active SMA with periods 10,
         * 20, 50 and 100 and all four lines shown.
         */
        @JvmStatic
        fun getDefault(isActive: Boolean = true): SMAState {
            return SMAState(
                isActive = isActive,
                timePeriod1 = 10,
                timePeriod2 = 20,
                timePeriod3 = 50,
                timePeriod4 = 100,
                isShowLine1 = true,
                isShowLine2 = true,
                isShowLine3 = true,
                isShowLine4 = true
            )
        }
    }

    /**
     * Builds a new SMAState from this object's current fields, so later changes to one do not
     * reach the other.
     */
    override fun copy(): SMAState {
        return SMAState(
            isActive = isActive,
            timePeriod1 = timePeriod1,
            timePeriod2 = timePeriod2,
            timePeriod3 = timePeriod3,
            timePeriod4 = timePeriod4,
            isShowLine1 = isShowLine1,
            isShowLine2 = isShowLine2,
            isShowLine3 = isShowLine3,
            isShowLine4 = isShowLine4
        )
    }

    // Copies the settings only; the active flag is kept
    override fun copyFrom(state: State) {
        // A state of any other class is ignored without error, and this object stays unchanged.
        if (state is SMAState) {
            timePeriod1 = state.timePeriod1
            timePeriod2 = state.timePeriod2
            timePeriod3 = state.timePeriod3
            timePeriod4 = state.timePeriod4
            isShowLine1 = state.isShowLine1
            isShowLine2 = state.isShowLine2
            isShowLine3 = state.isShowLine3
            isShowLine4 = state.isShowLine4
        }
    }
}
