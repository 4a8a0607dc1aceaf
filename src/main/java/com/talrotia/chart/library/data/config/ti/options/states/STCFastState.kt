/*
 * Holds the fast STC settings, an active flag with K and D periods, saved by Gson under the keys
 * shown and passed on to STCState. getDefault returns K 18 and D 5, inactive unless asked. copy
 * duplicates all three fields.
 */
package com.talrotia.chart.library.data.config.ti.options.states

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class STCFastState(
    @Expose
    @SerializedName(value = "isActive")
    override var isActive: Boolean = false,
    @Expose
    @SerializedName(value = "timePeriodK")
    override var timePeriodK: Int = 18,
    @Expose
    @SerializedName(value = "timePeriodD")
    override var timePeriodD: Int = 5
) : STCState(
    isActive = isActive,
    timePeriodK = timePeriodK,
    timePeriodD = timePeriodD
) {
    companion object {
        @JvmStatic
        fun getDefault(isActive: Boolean = false): STCFastState {
            return STCFastState(
                isActive = isActive,
                timePeriodK = 18,
                timePeriodD = 5
            )
        }
    }

    override fun copy(): STCFastState {
        return STCFastState(
            isActive = isActive,
            timePeriodK = timePeriodK,
            timePeriodD = timePeriodD
        )
    }

    override fun copyFrom(state: State) {
        // A source of any other class, STCSlowState included, is ignored; this object's isActive
        // is never overwritten.
        if (state is STCFastState) {
            timePeriodK = state.timePeriodK
            timePeriodD = state.timePeriodD
        }
    }
}
