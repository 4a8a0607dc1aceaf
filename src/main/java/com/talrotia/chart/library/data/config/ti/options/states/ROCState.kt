/*
 * Holds the ROC sub-indicator's single period option, which defaults to 10, beside the isActive
 * flag. copy clones both fields, while copyFrom takes only timePeriod from another ROCState and
 * ignores any other State type.
 */
package com.talrotia.chart.library.data.config.ti.options.states

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ROCState(
    @Expose @SerializedName("isActive")
    override var isActive: Boolean = false,
    @Expose @SerializedName("timePeriod")
    var timePeriod: Int = 10
): SubTiState {
    override fun copy(): ROCState = ROCState(isActive, timePeriod)

    override fun copyFrom(state: State) {
        (state as? ROCState)?.let {
            this.timePeriod = it.timePeriod
        }
    }

    // isActive is left out, so states with the same options compare equal
    override fun hashCode(): Int = createHashCode(timePeriod)

    /**
     * Requires the exact runtime class, then compares the hash codes built from timePeriod.
     */
    override fun equals(other: Any?): Boolean = other?.javaClass == javaClass && hashCode() == other.hashCode()

    override fun toString(): String = "ROCState(isActive=$isActive, timePeriod=$timePeriod)"

    companion object {
        @JvmStatic
        fun getDefault(isActive: Boolean = false) = ROCState(isActive, 10)
    }

}
