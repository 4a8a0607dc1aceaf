/*
 * Holds the settings of a main-chart indicator state: an active flag, a period and a standard
 * deviation value, with Gson names fixed by @SerializedName. Equality goes through the hash, and
 * copyFrom moves only the two settings between instances.
 */
package com.talrotia.chart.library.data.config.ti.options.states

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BBState(
    @Expose @SerializedName("isActive")
    override var isActive: Boolean = false,
    @Expose @SerializedName("timePeriod")
    var timePeriod: Int = 20,
    @Expose @SerializedName("standardDeviation")
    var standardDeviation: Double = 2.0
) : MainTiState {

    override fun hashCode(): Int {
        return createHashCode(
            timePeriod,
            standardDeviation,
        )
    }

    override fun equals(other: Any?): Boolean {
        // Two instances count as equal when their runtime classes match and createHashCode gives
        // the same value for both, so equality rests on hash agreement, not on field-by-field
        // checks.
        return javaClass == other?.javaClass && hashCode() == other.hashCode()
    }

    override fun copy() = BBState(
        isActive,
        timePeriod,
        standardDeviation
    )

    /**
     * Copies only the period and the deviation, so isActive stays as it is; a state of any other
     * type is ignored because the safe cast yields null.
     */
    override fun copyFrom(state: State) {
        (state as? BBState)?.run {
            this@BBState.timePeriod = this.timePeriod
            this@BBState.standardDeviation = this.standardDeviation
        }
    }

    companion object {
        /**
         * Returns the same values as the constructor defaults (20 and 2.0), so callers set only
         * isActive.
         */
        @JvmStatic
        fun getDefault(isActive: Boolean = false) = BBState(
            isActive,
            20,
            2.0,
        )
    }
}
