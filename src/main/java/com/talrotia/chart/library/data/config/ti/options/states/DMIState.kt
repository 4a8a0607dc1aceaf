/*
 * Holds a sub-chart indicator state: an active flag, a period that defaults to 14 and the
 * isShowADXR flag, all serialised by Gson under the same names.
 */
package com.talrotia.chart.library.data.config.ti.options.states

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DMIState(
    @Expose @SerializedName("isActive")
    override var isActive: Boolean = false,
    @Expose @SerializedName("timePeriod")
    var timePeriod: Int = 14,
    @Expose @SerializedName("isShowADXR")
    var isShowADXR: Boolean = false
) : SubTiState {

    override fun hashCode(): Int {
        return createHashCode(
            timePeriod,
            isShowADXR
        )
    }

    override fun equals(other: Any?): Boolean {
        // Equal when the classes match and the hash built from timePeriod and isShowADXR agrees;
        // no field-by-field comparison follows.
        return javaClass == other?.javaClass && hashCode() == other.hashCode()
    }

    override fun copy() = DMIState(
        isActive,
        timePeriod,
        isShowADXR
    )

    /**
     * Takes timePeriod and isShowADXR from another DMIState but leaves isActive untouched; other
     * State types are skipped by the safe cast.
     */
    override fun copyFrom(state: State) {
        (state as? DMIState)?.run {
            this@DMIState.timePeriod = this.timePeriod
            this@DMIState.isShowADXR = this.isShowADXR
        }
    }

    companion object {
        @JvmStatic
        fun getDefault(isActive: Boolean = false) = DMIState(
            isActive,
            14,
            false
        )
    }
}
