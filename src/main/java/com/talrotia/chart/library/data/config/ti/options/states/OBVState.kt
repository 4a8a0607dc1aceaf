/*
 * Holds the OBV sub-indicator options: isActive and a weighted-closing-price flag that defaults to
 * true. copyFrom copies just that flag from another OBVState, and equality rests on a matching
 * runtime class and hashCode rather than on field-by-field checks.
 */
package com.talrotia.chart.library.data.config.ti.options.states

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OBVState(
    @Expose @SerializedName("isActive")
    override var isActive: Boolean = false,
    @Expose @SerializedName("isUseWeightedClosingPrice")
    var isUseWeightedClosingPrice: Boolean = true
): SubTiState {
    override fun copy(): OBVState = OBVState(isActive, isUseWeightedClosingPrice)

    override fun copyFrom(state: State) {
        (state as? OBVState)?.let {
            // isActive is not touched, so the receiver stays on or off as it was before the call.
            this.isUseWeightedClosingPrice = it.isUseWeightedClosingPrice
        }
    }

    // isActive is left out, so states with the same options compare equal
    override fun hashCode(): Int = createHashCode(isUseWeightedClosingPrice)

    override fun equals(other: Any?): Boolean = other?.javaClass == javaClass && hashCode() == other.hashCode()

    override fun toString(): String = "OBVState(isActive=$isActive, isUseWeightedClosingPrice=$isUseWeightedClosingPrice)"

    companion object {
        @JvmStatic
        fun getDefault(isActive: Boolean = false) = OBVState(isActive, true)
    }

}
