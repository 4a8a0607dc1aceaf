/*
 * Holds the SAR options, a starting acceleration factor (default 0.02) and its maximum (default
 * 0.2), along with the isActive flag. It implements MainTiState rather than SubTiState, and
 * copyFrom copies both factors while leaving isActive as it was.
 */
package com.talrotia.chart.library.data.config.ti.options.states

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SARState(
    @Expose @SerializedName("isActive")
    override var isActive: Boolean = false,
    @Expose @SerializedName("accelerationFactor")
    var accelerationFactor: Double = 0.02,
    @Expose @SerializedName("maxAccelerationFactor")
    var maxAccelerationFactor: Double = 0.2
): MainTiState {
    override fun copy(): SARState = SARState(isActive, accelerationFactor, maxAccelerationFactor)

    override fun copyFrom(state: State) {
        (state as? SARState)?.let {
            this.accelerationFactor = it.accelerationFactor
            this.maxAccelerationFactor = it.maxAccelerationFactor
        }
    }

    // isActive is left out, so states with the same options compare equal
    override fun hashCode(): Int = createHashCode(accelerationFactor, maxAccelerationFactor)

    /**
     * Two states match when their runtime class is the same and the hash codes built from both
     * Double factors agree.
     */
    override fun equals(other: Any?): Boolean = other?.javaClass == javaClass && hashCode() == other.hashCode()

    override fun toString(): String = "SARState(isActive=$isActive, accelerationFactor=$accelerationFactor, maxAccelerationFactor=$maxAccelerationFactor)"

    companion object {
        @JvmStatic
        fun getDefault(isActive: Boolean = false) = SARState(isActive, 0.02, 0.2)
    }

}
